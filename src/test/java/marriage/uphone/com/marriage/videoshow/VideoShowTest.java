/*
 * Robolectric tests that drive the video tab's feed and player list, the single-video player and
 * an anchor's video upload against the stub server, checking both what the screens show and the
 * stub server's JSON state after each action. The helpers build on one another: videoTab signs in,
 * opens the main screen and finds the tab's fragment; show turns that fragment to its grid and
 * taps a video so the player list shows it; names binds every list row to read the authors. Tests
 * change what the server answers next by writing into the objects that user and video return. The
 * field main holds the screen videoTab opened, and an @After method resets two process-wide
 * singletons between tests.
 */
package marriage.uphone.com.marriage.videoshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.anim.ShowAnmation;
import marriage.uphone.com.marriage.utils.GiftDialogUtil;
import marriage.uphone.com.marriage.view.activity.CoverSettingActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.ShortVideoPlayActivity;
import marriage.uphone.com.marriage.view.fragment.VideoShowFragment;
import stubserver.StubServer;

/**
 * The video show, the second tab of the video-chat app: the feed of the anchors' short videos (seeded: 小雨 online,
 * 安琪 busy, Mia do-not-disturb), likes, gifts, calls and the author's profile; one video played; a video recorded
 * or picked on the device, uploaded, and shown once the server has reviewed it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoShowTest extends AppTest {

    /**
     * Phone of the anchor account; the tests treat its uploads as entries of user 20001's videos
     * array in the stub state.
     */
    private static final String ANCHOR = "13800000011";

    /**
     * The main screen opened by videoTab; tests use it to switch tabs and to see which activity it
     * started. Tests that never call videoTab leave it unset.
     */
    private MainActivity main;

    /**
     * Resets, by reflection, every field of GiftDialogUtil and ShowAnmation whose type is the
     * class itself, so the next test builds new instances instead of using ones tied to this
     * test's finished activities.
     */
    @After
    public void forgetGiftPanel() throws Exception {
        // process-wide singletons that hold this test's screens
        for (Class<?> type : new Class<?>[]{GiftDialogUtil.class, ShowAnmation.class}) {
            for (Field f : type.getDeclaredFields()) {
                // Only fields typed as the class itself are reset; any other static state in these
                // classes carries over between tests.
                if (f.getType() == type) {
                    f.setAccessible(true);
                    // A null target only works for static fields, so these self-typed fields are
                    // taken to be static.
                    f.set(null, null);
                }
            }
        }
    }

    /** Signs in, opens the main screen with its socket and shows the video tab; answers its first page. */
    private VideoShowFragment videoTab(String phone) throws Exception {
        // A null phone opens the tab as a guest: no sign-in and no socket.
        if (phone != null) {
            signInVideoChat(phone);
        }
        // Stored in main so the test can later switch tabs and check the activities the main
        // screen starts.
        main = open(MainActivity.class);
        if (phone != null) {
            startSocket();
        }
        click(main, R.id.main_tab_video);
        // the tab's pages (the feed, the author's profile) sit in the video tab's own fragments
        for (Fragment f : fragments(main)) {
            // Returns the first VideoShowFragment among the main screen's fragments, so a test
            // gets the tab itself rather than one of its inner pages.
            if (f instanceof VideoShowFragment) {
                return (VideoShowFragment) f;
            }
        }
        // Reached when the click left no VideoShowFragment attached, failing the test at once.
        throw new AssertionError("no video tab");
    }

    /** The authors of the videos in the page's player list, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> names(VideoShowFragment page) {
        // Reads every row through the adapter instead of through the laid-out children, so rows
        // scrolled off screen still count.
        RecyclerView list = page.getView().findViewById(R.id.rv_video_show_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        // the last row is the load-more footer
        for (int k = 0; k < adapter.getItemCount() - 1; k++) {
            // A fresh holder for each row, bound to position k, yields that row's nickname without
            // depending on the RecyclerView having created the row.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(k));
            adapter.bindViewHolder(holder, k);
            out.add(text(holder.itemView, R.id.tv_nickname));
        }
        return out;
    }

    /** Opens the grid and taps video k: the player list shows it full screen; answers its row. */
    private static View show(VideoShowFragment page, int k) throws InterruptedException {
        // Starts from the player list: the grid button turns the tab to its grid, whose container
        // must be visible before a cell can be tapped.
        click(page.getView(), R.id.btn_to_grid);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_video_list).getVisibility());
        RecyclerView grid = page.getView().findViewById(R.id.rv_video_show_grid);
        // Grid cell k and player row k are the same video, so the row is looked up at the same
        // position after the tap.
        grid.getLayoutManager().findViewByPosition(k).performClick();
        // run() lets queued work from the tap finish before the checks below.
        run();
        // The grid container is gone again, so the player list is back in view.
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_video_list).getVisibility());
        View row = ((RecyclerView) page.getView().findViewById(R.id.rv_video_show_list)).getLayoutManager().findViewByPosition(k);
        // the player started: its first frames hide the spinner
        assertEquals(View.GONE, row.findViewById(R.id.progress).getVisibility());
        return row;
    }

    private static String text(View root, int id) {
        // A ClassCastException here means the id names some other kind of view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View dialog() {
        // Decor view of the dialog Robolectric saw shown last, so lookups inside it reach that
        // dialog's buttons and lists.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks the gift at place in the gift dialog and sends it. */
    private static void sendGift(int place) throws InterruptedException {
        // place is the gift's position in the video gift panel's list, counted from 0; the panel
        // must be the latest dialog shown.
        pickGift(dialog(), R.id.video_buyer_gift_recycler, place);
        click(dialog(), R.id.send_gift_btn);
    }

    private static JsonObject user(int id) {
        // Linear search of the stub state's users by userId; the test fails when the id is absent.
        // Tests also write into the returned object, such as a status, to change what the server
        // answers next.
        for (JsonElement u : StubServer.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    private static JsonObject video(int userId, int k) {
        // Entry k of the user's videos array; in these tests index 0 is the seeded video and index
        // 1 the one an anchor uploads.
        return user(userId).getAsJsonArray("videos").get(k).getAsJsonObject();
    }

    /** Hands the result child finished with back to the screen that started it. */
    private static void back(Activity child, Activity parent) throws InterruptedException {
        // The child must already be finishing, meaning it has set its result and closed.
        assertTrue(child.isFinishing());
        // Delivers the child's result code and data to the parent as an activity result, using the
        // child's launch intent as the request it answers.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // run() lets the parent's result handling finish before the caller checks it.
        run();
    }

    /** The anchor's video list, and the screen its add tile's dialog opens (record or pick). */
    private static Activity addVideo(Activity covers, int how) throws Exception {
        ((RecyclerView) covers.findViewById(R.id.cover_setting_container)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.cover_setting_add).performClick();
        // Position 0 of the anchor's list is the add tile; its click opens a chooser dialog,
        // processed here before its button is clicked.
        run();
        // how is the chooser button's id: record a video or pick one from the device.
        click(dialog(), how);
        // Answers the activity the list screen started from that choice.
        return next(covers);
    }

    /** Uploads from the preview; its result reaches the anchor's list through the screen between. */
    private static void upload(Activity preview, Activity between, Activity covers) throws Exception {
        click(preview, R.id.record_preview_upload);
        // The preview finishes only once the upload has completed, so waiting on isFinishing waits
        // on the upload itself.
        until(preview::isFinishing, "the upload");
        // Results travel one hop at a time, first from the preview to the recorder or picker, then
        // from that screen to the list; the list only sees the upload after the second hop.
        back(preview, between);
        back(between, covers);
        RecyclerView list = covers.findViewById(R.id.cover_setting_container);
        // Three items: the add tile, the seeded video and the new upload at position 2.
        assertEquals(3, list.getAdapter().getItemCount());
        // the new video waits for review
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(2).findViewById(R.id.cover_setting_status).getVisibility());
        // Status 1 on the server marks a video not yet approved; the recording test later sets 2
        // to approve it.
        assertEquals(1, video(20001, 1).get("status").getAsInt());
    }

    @Test
    public void feedListsOnlineOrAllVideosAndTakesOneLike() throws Exception {
        VideoShowFragment page = videoTab(VIDEO_USER);
        // newest first; the online list leaves out Mia (do not disturb)
        assertEquals(List.of("安琪", "小雨"), names(page));
        // The recommend button switches to the list of all authors, still newest first.
        click(page.getView(), R.id.video_show_recommend_small);
        assertEquals(List.of("Mia", "安琪", "小雨"), names(page));
        // Index 0 of the full list is the do-not-disturb author, so its call button is disabled.
        assertFalse(show(page, 0).findViewById(R.id.btn_video_call).isEnabled());

        // Index 2 of the full list is user 20001's seeded video, which starts at 3 likes.
        View row = show(page, 2);
        assertEquals("3", text(row, R.id.video_like_number));
        // A like raises the count both on screen and on the server: 3 becomes 4.
        click(row, R.id.video_like_state);
        assertEquals("4", text(row, R.id.video_like_number));
        assertTrue(row.findViewById(R.id.video_like_state).isSelected());
        assertEquals(4, video(20001, 0).get("praiseTimes").getAsInt());
        // A second like is refused with a toast and leaves the server count at 4.
        click(row, R.id.video_like_state);
        assertEquals("你已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals(4, video(20001, 0).get("praiseTimes").getAsInt());
        // reloaded, the list shows the like the server keeps
        click(page.getView(), R.id.video_show_online_small);
        // In the online list the same video sits at index 1; its like button comes back selected
        // from the server's data.
        assertTrue(show(page, 1).findViewById(R.id.video_like_state).isSelected());
    }

    @Test
    public void giftToTheAuthorGoesOverTheSocket() throws Exception {
        // Index 1 of the online list is user 20001's video; the panel shows the viewer's balance
        // of 500.
        View row = show(videoTab(VIDEO_USER), 1);
        click(row, R.id.video_gift_view);
        assertEquals("500", text(dialog(), R.id.gift_user_balance));
        // Gift 0 costs 10: the balance goes from 500 to 490, the video's reward total becomes 10,
        // and the author's received gifts record the sender's nickname.
        sendGift(0);
        // The gift count changes only when the answer arrives, so the test waits for it instead of
        // checking at once.
        until(() -> "10".equals(text(row, R.id.video_gift_number)), "the gift's answer");
        assertEquals("490", text(dialog(), R.id.gift_user_balance));
        assertEquals(490, user(10001).get("money").getAsInt());
        assertEquals(10, video(20001, 0).get("rewardTotalMoney").getAsInt());
        assertEquals("小明", user(20001).getAsJsonArray("giftsReceived").get(0).getAsJsonObject().get("fromUserNick").getAsString());
    }

    @Test
    public void comboGiftsToTwoAuthorsInARowReachBothChats() throws Exception {
        VideoShowFragment page = videoTab(VIDEO_USER);
        // 棒棒糖, a combo gift, to one author and within seconds to the next
        for (int k : new int[]{1, 0}) {
            // k is 1 and then 0, so the second send goes to the other author right after the
            // first.
            View row = show(page, k);
            row.findViewById(R.id.video_gift_view).performClick();
            // Gives the gift panel 100 ms to open before the gift is picked.
            run(Duration.ofMillis(100));
            // Position 3 is the combo gift.
            pickGift(dialog(), R.id.video_buyer_gift_recycler, 3);
            dialog().findViewById(R.id.send_gift_btn).performClick();
            // A gift count of 1 on this row shows that this send was answered.
            until(() -> "1".equals(text(row, R.id.video_gift_number)), "the gift's answer");
            // a tap beside the panel closes it
            dialog().findViewById(R.id.video_gift_view).performClick();
        }
        // each author's chat holds its gift
        click(main, R.id.main_tab_msg);
        RecyclerView list = main.findViewById(R.id.msg_recycler);
        // The message list is measured and laid out by hand at 1080x1920 so that it creates its
        // child rows; only those rows are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> chats = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            chats.add(text(list.getChildAt(k), R.id.msg_list_nickname));
        }
        // Checks that both nicknames are present, in any order; the list may hold other chats too.
        assertTrue(chats.toString(), chats.containsAll(List.of("小雨", "安琪")));
    }

    @Test
    public void callTheAuthorUnlessBusyOrGone() throws Exception {
        VideoShowFragment page = videoTab(VIDEO_USER);
        // Index 0 of the online list is the busy author, whose call is refused with a toast.
        click(show(page, 0), R.id.btn_video_call);
        assertEquals(app.getString(R.string.user_is_busy), ShadowToast.getTextOfLatestToast());
        // 小雨 went offline since the list came
        user(20001).addProperty("status", 0);
        // The list was loaded before the status change, so the call check uses the server's
        // current status, not the list's.
        View row = show(page, 1);
        click(row, R.id.btn_video_call);
        // Status 0 answers with code 11005 in a confirm dialog, and no call screen starts.
        assertEquals(app.getString(R.string.code_11005), text(dialog(), R.id.confirm_content));
        assertNull(shadowOf(main).getNextStartedActivity());

        // With status 2 the same button places the call from user 10001 to user 20001.
        user(20001).addProperty("status", 2);
        click(row, R.id.btn_video_call);
        assertVideoCallPlaced(main, 10001, 20001);
    }

    @Test
    public void guestIsSentToLogin() throws Exception {
        // A null phone opens the tab without signing in.
        View row = show(videoTab(null), 1);
        // Both the like button and the gift button send a guest to the login screen.
        for (int id : new int[]{R.id.video_like_state, R.id.video_gift_view}) {
            click(row, id);
            assertEquals(LoginHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The like count on the server stays at its seeded 3.
        assertEquals(3, video(20001, 0).get("praiseTimes").getAsInt());
    }

    @Test
    public void authorsProfileFromThePortraitOrBySwipe() throws Exception {
        VideoShowFragment page = videoTab(VIDEO_USER);
        // The portrait at index 1 opens ProfileActivity for user 20001.
        click(show(page, 1), R.id.videoUserInfo);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(20001, profile.getIntExtra("profile_user_id", 0));

        // a swipe turns the video tab to the author's profile; its back (or the back key) turns it back
        ViewPager pager = main.findViewById(R.id.video_show_viewpager);
        // Page 1 of the tab's pager is the author's profile; run() lets it load its data.
        pager.setCurrentItem(1);
        run();
        assertEquals("小雨", text(main.getWindow().getDecorView(), R.id.profile_nickname));
        // The main tab bar hides while the profile page is showing.
        assertEquals(View.GONE, main.findViewById(R.id.main_tab_bar).getVisibility());
        click(main, R.id.profile_back);
        // The profile's back button turns the pager to page 0 and brings back the tab bar without
        // closing the main screen.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_bar).getVisibility());
        assertFalse(main.isFinishing());
        // on the feed, back leaves the main screen
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void playOneVideoWithLikeAndGift() throws Exception {
        // The profile is opened directly, so sign-in and the socket are started here rather than
        // by videoTab.
        signInVideoChat(VIDEO_USER);
        startSocket();
        Activity profile = open(ProfileActivity.class, new Intent(app, ProfileActivity.class).putExtra("profile_user_id", 20001));
        click(profile, R.id.profile_video_area);
        // Profile, then the author's video list, then the player: each next call takes the
        // activity the previous screen started.
        Activity list = next(profile);
        ((RecyclerView) list.findViewById(R.id.video_list_recycler)).getChildAt(0).findViewById(R.id.video_item_view).performClick();
        run();
        Activity play = next(list);
        assertTrue(play instanceof ShortVideoPlayActivity);
        // The cover hides once the video is playing.
        assertEquals(View.GONE, play.findViewById(R.id.short_video_play_cover).getVisibility());
        assertEquals("3", text(play.getWindow().getDecorView(), R.id.short_video_like_number));
        // A like turns 3 into 4, both on screen and on the server.
        click(play, R.id.short_video_like_state);
        assertEquals("4", text(play.getWindow().getDecorView(), R.id.short_video_like_number));
        assertEquals(4, video(20001, 0).get("praiseTimes").getAsInt());

        click(play, R.id.short_video_gift_view);
        // Gift 1 costs 99: the video's reward total becomes 99 and the viewer's money 500 - 99 =
        // 401.
        sendGift(1);
        until(() -> "99".equals(text(play.getWindow().getDecorView(), R.id.short_video_gift_number)), "the gift's answer");
        assertEquals(99, video(20001, 0).get("rewardTotalMoney").getAsInt());
        assertEquals(401, user(10001).get("money").getAsInt());
    }

    @Test
    public void recordedVideoIsUploadedAndShownAfterReview() throws Exception {
        // Signed in as the anchor, who is user 20001 in the stub state.
        VideoShowFragment page = videoTab(ANCHOR);
        // an anchor does not call from the feed
        click(show(page, 1), R.id.btn_video_call);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The add button opens the anchor's video list screen.
        click(page.getView(), R.id.btn_to_add2);
        Activity covers = next(main);
        assertTrue(covers instanceof CoverSettingActivity);
        Activity record = addVideo(covers, R.id.cover_more_record);
        // The first tap on the progress button starts recording, then 3 s of virtual time pass.
        click(record, R.id.record_custom_progress);
        run(Duration.ofSeconds(3));
        // stopping before 5 seconds is refused
        click(record, R.id.record_custom_progress);
        assertEquals(app.getString(R.string.record_duration_time_too_short), ShadowToast.getTextOfLatestToast());
        // Another 3 s makes 6 s, past the 5 s minimum, so the third tap stops recording and opens
        // the preview.
        run(Duration.ofSeconds(3));
        click(record, R.id.record_custom_progress);
        // The preview's upload result goes back through the recorder to the list.
        upload(next(record), record, covers);

        // Reopening the tab reloads the feed; the unapproved upload is left out, so only two
        // videos show.
        click(main, R.id.main_tab_video);
        assertEquals(List.of("安琪", "小雨"), names(page));
        // the server's review passes it
        video(20001, 1).addProperty("status", 2);
        click(main, R.id.main_tab_video);
        // Once approved, the upload is the newest video, so it heads the list ahead of the two
        // seeded ones.
        assertEquals(List.of("小雨", "安琪", "小雨"), names(page));
    }

    @Test
    public void pickedDeviceVideoMustLastFiveToSixtySeconds() throws Exception {
        // Signs in as the anchor without opening the main screen; the list screen is opened
        // directly below.
        signInVideoChat(ANCHOR);
        // the device's videos in MediaStore; an empty file is left out
        String mine = null;
        // Each row is a file name and a duration in ms: 3 s is below the 5 s minimum, 70 s is
        // above the 60 s maximum, and the other two fall within.
        for (Object[] v : new Object[][]{{"short.mp4", 3000L}, {"long.mp4", 70000L}, {"empty.mp4", 10000L}, {"mine.mp4", 10000L}}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, (String) v[0]);
            values.put(MediaStore.Video.Media.DURATION, (Long) v[1]);
            Uri uri = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // Reads back the file path MediaStore assigned to the new row, so that a real file can
            // be written there.
            try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                mine = c.getString(0);
            }
            Files.createDirectories(Path.of(mine).getParent());
            // Each file holds its own name as bytes, except the empty one, which gets zero bytes;
            // the final check compares the upload against these bytes.
            Files.write(Path.of(mine), v[0].equals("empty.mp4") ? new byte[0] : ((String) v[0]).getBytes());
        }
        // After the loop, mine holds the last path, the one for mine.mp4; only that file gets a
        // frame for the metadata retriever.
        ShadowMediaMetadataRetriever.addFrame(mine, 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        // Opens the list screen for user 20001 with dataType 1, without going through the feed.
        Activity covers = open(CoverSettingActivity.class, new Intent(app, CoverSettingActivity.class).putExtra("dataType", 1).putExtra("userId", 20001));
        Activity select = addVideo(covers, R.id.cover_more_upload);
        RecyclerView grid = select.findViewById(R.id.select_video_recycler_view);
        // Waits for the loader: of the four files only three are listed, because the empty one is
        // left out.
        until(() -> grid.getAdapter().getItemCount() == 3, "the device's videos");
        // The listed order is short, long, then the valid file: taps 0 and 1 are refused with
        // their own toasts and start nothing, and tap 2 opens the preview.
        for (int k = 0; k < 3; k++) {
            Thread.sleep(500);
            grid.getLayoutManager().findViewByPosition(k).performClick();
            run();
            if (k < 2) {
                assertEquals(app.getString(k == 0 ? R.string.select_video_too_short : R.string.select_video_too_long), ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(select).getNextStartedActivity());
            }
        }
        upload(next(select), select, covers);
        // Fetches the uploaded file from the videoUrl the server stored and checks that it holds
        // the picked file's bytes.
        try (var in = new java.net.URL(video(20001, 1).get("videoUrl").getAsString()).openStream()) {
            assertEquals("mine.mp4", new String(in.readAllBytes()));
        }
    }
}
