/*
 * Drives the app from its manifest launcher to its main screen, once for each audit state that
 * audits() returns, with the stub server set to that state. Each step lets 100 ms of looper time
 * pass. It then presses at most one go-on button not pressed before, in the dialog now showing or
 * else on the screen. It fills and sends the login form once, and moves on to any activity the
 * current one started. Each screen reached, and the view before each press, is printed and drawn
 * to a numbered PNG; the run ends on that state's main screen class or fails after 400 steps.
 */
package marriage.uphone.com.marriage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

/**
 * The start: runs the real application and the launcher of the manifest in Robolectric against the
 * stub server, follows every activity the app starts, prints its class and writes a PNG of each screen
 * and dialog to target/start/audit<N>/. It answers the dialogs and the login form as a user does.
 * One app a run with -Dstart.audit=0 (video-chat app) or 1 (dating app); both without it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    /** Buttons a user presses to get on: the agreement and permission dialogs, the terms screen. */
    private static final int[] GO_ON = {R.id.operator_confirm, R.id.jurisdiction_close, R.id.tv_yes};

    /**
     * Without -Dstart.audit both states 0 and 1 run, and with 0 or 1 only that one runs; any other
     * value leaves the list empty, so no test runs.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "audit {0}")
    public static List<Object[]> audits() {
        String audit = System.getProperty("start.audit");
        List<Object[]> audits = new ArrayList<>();
        for (int state : new int[]{0, 1}) {
            if (audit == null || audit.equals(String.valueOf(state))) {
                audits.add(new Object[]{state});
            }
        }
        return audits;
    }

    /**
     * The state this instance runs: it sets the server mode, the expected main screen class and
     * the output folder.
     */
    private final int audit;
    /**
     * Counts the pictures taken, so file names sort in drawing order; the third becomes
     * 03-<name>.png.
     */
    private int shots;
    /**
     * Set after the first login attempt, so the form is filled and sent only once even if the
     * login screen stays up.
     */
    private boolean loggedIn;
    /**
     * View keeps Object's identity equality, so each button instance is clicked at most once; a
     * dialog left open cannot be pressed again and again.
     */
    private final Set<View> pressed = new HashSet<>();

    public StartTest(int audit) {
        this.audit = audit;
    }

    @Test
    public void reachesTheMainScreen() throws Exception {
        // Set before the launcher opens, so even the first requests it makes see this state.
        StubServer.setAudit(audit);
        // The launcher's class name comes from the package manager, as the system would start the
        // app; follow opens it by name because nothing has started yet.
        Activity activity = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName(), null);
        Class<?> main = audit == 1 ? marriage.uphone.com.marriage.ui.activity.MainActivity.class
                : marriage.uphone.com.marriage.view.activity.MainActivity.class;
        // At most 400 steps of 100 ms, about 40 s of looper time, before the assertion below
        // reports the screen where the run stopped.
        for (int step = 0; step < 400 && activity.getClass() != main; step++) {
            run(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // While a dialog shows, its buttons are searched instead of the screen's; once it is
            // dismissed, the screen's own buttons are searched again.
            press(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView());
            // DATING_USER and PASSWORD are typed for either state, whenever the current screen
            // holds the login button.
            if (!loggedIn && activity.findViewById(R.id.id_btn_login) != null) {
                type(activity, R.id.id_et_mobile, DATING_USER);
                type(activity, R.id.id_et_password, PASSWORD);
                activity.findViewById(R.id.id_btn_login).performClick();
                loggedIn = true;
            }
            // next yields an activity only when the current one started another; that one is
            // followed and drawn.
            Activity next = next(activity);
            if (next != null) {
                activity = follow(next.getClass().getName(), next);
            }
        }
        // Two more seconds let the main screen settle before its last picture and the check.
        run(Duration.ofSeconds(2));
        shot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        assertEquals(main, activity.getClass());
    }

    private Activity follow(String name, Activity started) throws Exception {
        System.out.println("start: audit " + audit + " -> " + name);
        // An activity already started is used as it is; only the launcher, known just by name, is
        // opened here.
        Activity activity = started != null ? started : open(Class.forName(name).asSubclass(Activity.class));
        shot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        return activity;
    }

    private void press(View root) throws Exception {
        for (int id : GO_ON) {
            View button = root.findViewById(id);
            // Buttons are tried in GO_ON order, and only the first visible one not yet pressed is
            // clicked. The view is drawn just before the click, so the picture shows what was
            // answered.
            if (button != null && button.isShown() && pressed.add(button)) {
                shot(root, "press");
                button.performClick();
                return;
            }
        }
    }

    private void shot(View root, String name) throws Exception {
        // A root not laid out yet has width 0, and Bitmap.createBitmap rejects a zero size, so
        // nothing is drawn for it.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start/audit" + audit);
        // mkdirs does nothing when the folder exists, so calling it before each write is enough.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
