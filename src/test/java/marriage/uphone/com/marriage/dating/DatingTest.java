package marriage.uphone.com.marriage.dating;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;

/**
 * What the dating app's tests share: its lists laid out whole, its tip dialogs, and the screens it
 * opens for a result.
 */
public abstract class DatingTest extends AppTest {

    private ShadowActivity.IntentForResult asked;

    protected static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    protected static View row(Activity activity, int id, int position) {
        return list(activity, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of view `id` in each row of a list. */
    protected static List<String> rows(Activity activity, int list, int id) {
        RecyclerView view = list(activity, list);
        List<String> out = new ArrayList<>();
        for (int k = 0; k < view.getAdapter().getItemCount(); k++) {
            out.add(((TextView) view.findViewHolderForAdapterPosition(k).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The app's toasts are tip dialogs: the message of the one on top, null if that is another dialog. */
    protected static String tip() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        return message == null ? null : message.getText().toString();
    }

    protected static void okTip() throws InterruptedException {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_submit);
    }

    /** Opens the screen the activity started for a result. */
    protected Activity child(Activity parent) throws Exception {
        asked = shadowOf(parent).getNextStartedActivityForResult();
        return open(Class.forName(asked.intent.getComponent().getClassName()).asSubclass(Activity.class), asked.intent);
    }

    /** Hands the result the child finished with back to the parent. */
    protected void back(Activity parent, Activity child) throws Exception {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        run();
    }
}
