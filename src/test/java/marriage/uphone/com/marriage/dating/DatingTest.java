package marriage.uphone.com.marriage.dating;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import stubserver.StubServer;

/**
 * What the dating app's tests share: its lists laid out whole, its tip dialogs, and the screens it
 * opens for a result.
 */
public abstract class DatingTest extends AppTest {

    /** Where the location stand-in puts the device (石家庄市). */
    public static final double LAT = 38.0423, LON = 114.5149;

    private ShadowActivity.IntentForResult asked;

    /**
     * The seed's dating users, dates and places lie in Beijing: this moves them, as they lie around
     * (lat, lon), to lie as far around the device, in its city.
     */
    public static void aroundTheDevice(double lat, double lon) {
        JsonObject dating = StubServer.state().getAsJsonObject("dating");
        List<JsonElement> placed = new ArrayList<>();
        dating.getAsJsonArray("users").forEach(placed::add);
        dating.getAsJsonArray("datings").forEach(placed::add);
        for (JsonElement e : placed) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("lat", o.get("lat").getAsDouble() - lat + LAT);
            o.addProperty("lon", o.get("lon").getAsDouble() - lon + LON);
        }
        for (JsonElement e : StubServer.state().getAsJsonArray("pois")) {
            JsonObject poi = e.getAsJsonObject();
            if (poi.get("cityName").getAsString().equals("北京市")) {
                poi.addProperty("lat", poi.get("lat").getAsDouble() - lat + LAT);
                poi.addProperty("lng", poi.get("lng").getAsDouble() - lon + LON);
                poi.addProperty("cityName", "石家庄市");
            }
        }
    }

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
