/*
 * Opens ProfileActivity for seeded users, and the list screens reachable from it or from the me
 * tab, and asserts both the rows shown and the StubServer records that actions change: follows,
 * blacks, remarks, visitors, complaints and badges. Helpers read RecyclerView rows by a child view
 * id, find fragments by type because the profile's tabs reuse view ids, and click inside the
 * latest dialog's decor view. Each test signs in where needed, acts through clicks, and then
 * compares the rendered text with the server's user record. The h2000dp qualifier gives a tall
 * screen, so the lists lay out all the rows these tests read.
 */
package marriage.uphone.com.marriage.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.view.activity.AlbumListActivity;
import marriage.uphone.com.marriage.view.activity.BlackListActivity;
import marriage.uphone.com.marriage.view.activity.BrowsingHistoryActivity;
import marriage.uphone.com.marriage.view.activity.ChatActivity;
import marriage.uphone.com.marriage.view.activity.FollowAndFansActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.MyBadgeActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.ProfileBadgeActivity;
import marriage.uphone.com.marriage.view.activity.ReceiveGiftActivity;
import marriage.uphone.com.marriage.view.activity.ReportProfileActivity;
import marriage.uphone.com.marriage.view.activity.VideoChatActivity;
import marriage.uphone.com.marriage.view.activity.VideoListActivity;
import marriage.uphone.com.marriage.view.activity.VoiceChatActivity;
import marriage.uphone.com.marriage.view.fragment.ProfileInfoFragment;
import stubserver.StubServer;

/**
 * Profiles and social lists of the video-chat app: a profile opened as from the home list (user 10001
 * looks at the seeded anchors) and the screens it leads to, and the lists of the "me" tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SocialTest extends AppTest {

    /**
     * The context is used only to build the intent. The id goes in as the int extra
     * profile_user_id.
     */
    private static Activity profile(Context context, int userId) throws InterruptedException {
        return open(ProfileActivity.class, new Intent(context, ProfileActivity.class).putExtra("profile_user_id", userId));
    }

    /** The view of the fragment of that type the activity holds (the profile's tabs share its ids). */
    private static View fragment(Activity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of the type. isInstance also matches subclasses. getView is
        // null for a fragment whose view was never created.
        for (Fragment f : fragments(activity)) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View root(Activity activity) {
        // The decor view spans the whole window, so findViewById from it also reaches lists inside
        // fragments and dialogs of that activity.
        return activity.getWindow().getDecorView();
    }

    /** The texts of view id in the rows a list shows. */
    private static List<String> rows(View root, int list, int id) {
        RecyclerView recycler = root.findViewById(list);
        List<String> out = new ArrayList<>();
        // Reads only the children the RecyclerView has laid out, not every adapter item, so rows
        // off screen are missing, which is why the screen is tall. Children without the id are
        // skipped. For two laid-out rows each with a nickname, the result is their two texts in
        // child order.
        for (int k = 0; k < recycler.getChildCount(); k++) {
            TextView text = recycler.getChildAt(k).findViewById(id);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    private static View row(View root, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // this then throws NullPointerException.
        return ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(View root, int list) {
        // Counts every adapter item, whether laid out or not. This differs from rows(), which sees
        // only attached children.
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    private static void clickInDialog(int id) throws InterruptedException {
        // getLatestDialog returns the most recently created dialog even if it was dismissed.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** The user as the stub server now holds them. */
    private static JsonObject user(int id) {
        for (JsonElement u : StubServer.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    private static Intent started(Activity from) {
        // Pops the oldest queued intent, not the latest, so each call pairs with one earlier
        // click.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void profileShowsInfoAlbumVideosAndBadges() throws Exception {
        signInVideoChat(VIDEO_USER);
        Activity profile = profile(app, 20001);
        assertEquals("小雨", text(profile, R.id.profile_nickname));
        assertEquals("接听率 95%", text(profile, R.id.profile_answer_rate));
        // The anchor's album list holds 2 items and the video list 1, and the full-list screens
        // below must show the same counts.
        assertEquals(2, count(root(profile), R.id.profile_album_container));
        assertEquals(1, count(root(profile), R.id.profile_video_container));
        // the banner: the portrait, once, then the album
        assertEquals(3, ((ViewPager) ((ViewGroup) profile.findViewById(R.id.profile_banner_view)).getChildAt(0)).getAdapter().getCount());
        // The description and badge list are inside ProfileInfoFragment, so they are looked up
        // from the fragment's view.
        View info = fragment(profile, ProfileInfoFragment.class);
        assertEquals("温柔的小雨", ((TextView) info.findViewById(R.id.profile_desc)).getText().toString());
        assertEquals(2, count(info, R.id.profileBadgeList));
        // the visit is recorded for the anchor's "who visited me"
        assertEquals(10001, user(20001).getAsJsonArray("visitors").get(0).getAsJsonObject().get("overUserId").getAsInt());

        click(info, R.id.profileBadgeView);
        Activity badges = next(profile);
        assertTrue(badges instanceof ProfileBadgeActivity);
        // The badge screen lists the anchor's two badges in order. subList(1, 2) selects the count
        // text of the second row only.
        assertEquals(List.of("人气新星", "周星"), rows(root(badges), R.id.itemProfileBadgeList, R.id.itemBadgeText));
        assertEquals(List.of("已获得 2 次"), rows(root(badges), R.id.itemProfileBadgeList, R.id.itemBadgeNum).subList(1, 2));
    }

    @Test
    public void loggedOutViewerIsSentToLogin() throws Exception {
        Activity profile = profile(app, 20001);
        // Without sign-in, the follow button starts LoginHomeActivity instead of following.
        click(profile, R.id.profile_follow_status);
        assertEquals(LoginHomeActivity.class.getName(), started(profile).getComponent().getClassName());
    }

    @Test
    public void fullAlbumAndVideoList() throws Exception {
        signInVideoChat(VIDEO_USER);
        Activity profile = profile(app, 20001);
        click(profile, R.id.profile_album_area);
        Activity album = next(profile);
        assertTrue(album instanceof AlbumListActivity);
        assertEquals(2, count(root(album), R.id.album_list_recycler));
        click(profile, R.id.profile_video_area);
        Activity videos = next(profile);
        assertTrue(videos instanceof VideoListActivity);
        assertEquals(1, count(root(videos), R.id.video_list_recycler));
    }

    @Test
    public void remarkNameAndFollow() throws Exception {
        signInVideoChat(VIDEO_USER);
        Activity profile = profile(app, 20003);
        click(profile, R.id.profile_more);
        clickInDialog(R.id.profile_modification_name);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // one character is a remark too
        ((TextView) dialog.findViewById(R.id.edit_nickname_edit)).setText("琪");
        assertTrue(dialog.findViewById(R.id.edit_nickname_commit).isEnabled());
        ((TextView) dialog.findViewById(R.id.edit_nickname_edit)).setText("琪琪");
        click(dialog, R.id.edit_nickname_commit);
        // The profile shows the remark as the main nickname and the original nickname in
        // parentheses in the second field.
        assertEquals("琪琪", text(profile, R.id.profile_nickname));
        assertEquals("(安琪)", text(profile, R.id.profile_nickname2));
        // The server keeps remarks in an object keyed by the target's id as a string, "20003".
        assertEquals("琪琪", user(10001).getAsJsonObject("remarks").get("20003").getAsString());

        // follow, then take the offer to set its online notice: the follow list shows them
        click(profile, R.id.profile_follow_status);
        // 10001's follows already held 20001 and 20002, and the new follow is appended to the end.
        assertEquals("[20001,20002,20003]", user(10001).get("follows").toString());
        // Confirming the dialog offered after following opens FollowAndFansActivity, where the new
        // row shows the remark.
        clickInDialog(R.id.operator_confirm);
        Activity follows = next(profile);
        assertTrue(follows instanceof FollowAndFansActivity);
        assertTrue(rows(root(follows), R.id.follow_and_fans_recycler, R.id.follow_item_nickname).contains("琪琪"));
    }

    @Test
    public void blockThenUnblockInBlacklist() throws Exception {
        signInVideoChat(VIDEO_USER);
        Activity profile = profile(app, 20002);
        click(profile, R.id.profile_more);
        clickInDialog(R.id.profile_blacklist);
        clickInDialog(R.id.block_confirm);
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
        assertEquals("[20002]", user(10001).get("blacks").toString());
        // Blocking 20002 also removes it from 10001's follows, leaving only 20001.
        assertEquals("[20001]", user(10001).get("follows").toString());

        Activity blacklist = open(BlackListActivity.class);
        assertEquals(List.of("可可"), rows(root(blacklist), R.id.black_list_recycler, R.id.item_blank_list_nickname));
        // The row's remove view is inside row 0, so the click goes to that row's view and the
        // dialog's confirm button follows.
        click(row(root(blacklist), R.id.black_list_recycler, 0), R.id.item_blank_list_remove);
        clickInDialog(R.id.black_list_confirm);
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        // After unblocking, the list shows no rows and the server's blacks array is empty.
        assertEquals(List.of(), rows(root(blacklist), R.id.black_list_recycler, R.id.item_blank_list_nickname));
        assertEquals("[]", user(10001).get("blacks").toString());
    }

    @Test
    public void chatAndCallsFromProfile() throws Exception {
        signInVideoChat(VIDEO_USER);
        startSocket();
        Activity profile = profile(app, 20001);
        click(profile, R.id.message_chat_rl);
        Intent chat = started(profile);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(20001, chat.getIntExtra("CHAT_ID", 0));
        assertEquals("yx20001", chat.getStringExtra("CHAT_YUNXIN_ID"));
        // The chat intent carries the id, the chat account id and the portrait taken from the
        // server's record for 20001.
        assertEquals(user(20001).get("portrait").getAsString(), chat.getStringExtra("CHAT_PORTRAIT"));

        click(profile, R.id.voice_chat_rl);
        Intent voice = started(profile);
        assertEquals(VoiceChatActivity.class.getName(), voice.getComponent().getClassName());
        assertEquals(20001, voice.getIntExtra(VoiceChatActivity.PRAMER_TO_USERID, 0));
        // The voice call passes the price as an int extra (20), while the video call below passes
        // it as a string ("30").
        assertEquals(20, voice.getIntExtra(VoiceChatActivity.PRAMER_TO_PRICE, 0));

        click(profile, R.id.profile_video);
        Intent video = started(profile);
        assertEquals(VideoChatActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(20001, video.getIntExtra("toUserId", 0));
        assertEquals("30", video.getStringExtra("toPrice"));
    }

    @Test
    public void reportNeedsReasonAndPicture() throws Exception {
        signInVideoChat(VIDEO_USER);
        Activity profile = profile(app, 20001);
        click(profile, R.id.profile_more);
        clickInDialog(R.id.profile_report);
        Activity report = next(profile);
        assertTrue(report instanceof ReportProfileActivity);
        // The reason list offers 4 reasons.
        assertEquals(4, count(root(report), R.id.report_profile_reason));

        // The add-image click starts an activity for result. The test answers that request with
        // RESULT_OK and an outputList holding one temporary file path.
        click(report, R.id.report_profile_image_add);
        File picture = File.createTempFile("report", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("outputList", new ArrayList<>(List.of(picture.getPath()))));
        // a picture but no reason: commit stays off
        assertFalse(report.findViewById(R.id.report_profile_commit).isEnabled());

        // Choosing reason row 1 enables commit. The complaint then records 20001 as
        // complainedUserId, together with that row's reason text.
        click(row(root(report), R.id.report_profile_reason, 1), R.id.report_profile_reason);
        assertTrue(report.findViewById(R.id.report_profile_commit).isEnabled());
        click(report, R.id.report_profile_commit);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        JsonObject complaint = StubServer.state().getAsJsonArray("complaints").get(0).getAsJsonObject();
        assertEquals(20001, complaint.get("complainedUserId").getAsInt());
        assertEquals("色情低俗", complaint.get("reason").getAsString());
    }

    @Test
    public void giftsReceived() throws Exception {
        signInVideoChat(VIDEO_USER);
        Activity profile = profile(app, 20002);
        // The gift area lives in ProfileInfoFragment, so the click goes through the fragment's
        // view.
        click(fragment(profile, ProfileInfoFragment.class), R.id.profile_gift_area);
        Activity gifts = next(profile);
        assertTrue(gifts instanceof ReceiveGiftActivity);
        assertEquals(List.of("玫瑰"), rows(root(gifts), R.id.receive_gift_recycler, R.id.receive_gift_name));
    }

    @Test
    public void myBadgesAfterRecharge() throws Exception {
        signInVideoChat(VIDEO_USER);
        // A recharge of 200 by 10001 before opening the screen must produce counts of 2 and 1 and
        // the tip for the badge being worn.
        StubServer.recharge(10001, 200);
        Activity badges = open(MyBadgeActivity.class);
        assertEquals("2", text(badges, R.id.badgeTreasureCountNum));
        assertEquals("1", text(badges, R.id.badgeTreasureGiveNum));
        // the badge just earned is played once
        assertEquals("正在佩戴勋章：初露锋芒", text(badges, R.id.badgeGiveTip));
        // The server records badge 1 in badgesShown.
        assertEquals("[1]", user(10001).get("badgesShown").toString());
    }

    @Test
    public void whoVisitedMe() throws Exception {
        // Another user signs in by phone and views profile 10001, then 10001 signs back in, so the
        // history lists that visitor.
        signInVideoChat("13800000002");
        profile(app, 10001);
        signInVideoChat(VIDEO_USER);
        Activity history = open(BrowsingHistoryActivity.class);
        assertEquals(List.of("阿强"), rows(root(history), R.id.profile_record_list, R.id.profile_record_nickname));
        // my own profile lists them too
        View info = fragment(profile(app, 10001), ProfileInfoFragment.class);
        // 10001's own profile info fragment shows the same single visit record.
        assertEquals(1, count(info, R.id.profile_record_list));
    }

    @Test
    public void followsOnlineNoticeAndUnfollow() throws Exception {
        signInVideoChat(VIDEO_USER);
        // follow_and_fans_type 1 opens the follow list, whose rows list the two seeded follows in
        // order.
        Activity follows = open(FollowAndFansActivity.class, new Intent(app, FollowAndFansActivity.class).putExtra("follow_and_fans_type", 1));
        View list = root(follows);
        assertEquals(List.of("小雨", "可可"), rows(list, R.id.follow_and_fans_recycler, R.id.follow_item_nickname));

        // no online notice from 小雨
        click(row(list, R.id.follow_and_fans_recycler, 0), R.id.faf_state_view);
        // Turning off row 0's notice deselects its state view and adds 20001 to the server's
        // acceptOff array.
        assertFalse(row(list, R.id.follow_and_fans_recycler, 0).findViewById(R.id.faf_state).isSelected());
        assertEquals("[20001]", user(10001).get("acceptOff").toString());

        // all notices off: every row follows
        assertEquals("关闭全部提醒", text(follows, R.id.adaf_all_text));
        // The all-notices switch flips its label, deselects row 1 too, and sets acceptOnlineRemind
        // to 2 on the server.
        click(follows, R.id.adaf_all_state);
        assertEquals("开启全部提醒", text(follows, R.id.adaf_all_text));
        assertFalse(row(list, R.id.follow_and_fans_recycler, 1).findViewById(R.id.faf_state).isSelected());
        assertEquals(2, user(10001).get("acceptOnlineRemind").getAsInt());

        // Unfollowing row 1 through its confirm dialog resets that row's button label to the
        // follow label and leaves only 20001 in follows.
        click(row(list, R.id.follow_and_fans_recycler, 1), R.id.follow_item_follow_status);
        clickInDialog(R.id.unfollow_confirm);
        assertEquals("关注", rows(list, R.id.follow_and_fans_recycler, R.id.follow_item_follow_status).get(1));
        assertEquals("[20001]", user(10001).get("follows").toString());
    }
}
