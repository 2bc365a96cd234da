/*
 * Lists items with a muted video preview, a display name and a price, using the BaseQuickAdapter
 * item layout. convert records each item's VideoView in videos, keyed by layout position, and
 * starts playback of that item's videoUrl at once. onPause, onResume and onDestroy apply the
 * matching call to every recorded VideoView and are meant to follow the host's lifecycle.
 * initPlayer and startPlay hold a separate live-player path built on TXLivePlayer, indexed by
 * position through the players list.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.player.VideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.OverturnBean;
import marriage.uphone.com.marriage.utils.RemarksUtil;

public class OverturnAdapter extends BaseQuickAdapter<OverturnBean.Data, BaseViewHolder> {

    private ArrayList<TXLivePlayer> players = new ArrayList<>();
    private List<OverturnBean.Data> datas;
    private Activity context;
    /**
     * Keyed by layout position. A recycled view bound at a new position is stored again under that
     * key, so one VideoView can appear under several keys.
     */
    private Map<Integer, VideoView> videos;

    public OverturnAdapter(Activity context, List<OverturnBean.Data> data) {
        super(R.layout.item_overturn, data);
        this.context = context;
        this.datas = data;
        videos = new HashMap<>();
    }

    /**
     * 暂停
     */
    public void onPause() {
        for (Map.Entry<Integer, VideoView> entry : videos.entrySet()) {
            VideoView player = entry.getValue();
            player.pause();
        }
    }

    /**
     * 恢复
     */
    public void onResume() {

        for (Map.Entry<Integer, VideoView> entry : videos.entrySet()) {
            VideoView player = entry.getValue();
            player.resume();
        }
    }

    /**
     * 释放
     */
    public void onDestroy() {
        for (Map.Entry<Integer, VideoView> entry : videos.entrySet()) {
            VideoView player = entry.getValue();
            player.release();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OverturnBean.Data item) {
        SimpleDraweeView ioCover = helper.itemView.findViewById(R.id.ioCover);

        VideoView player = helper.itemView.findViewById(R.id.ioPlayer);

        // The view is stored before play runs, because play looks it up in videos by this same
        // position.
        int key = helper.getLayoutPosition();
        videos.put(key, player);
        play(helper.getLayoutPosition());
        String oName = item.nickName;
        // A non-empty remark saved for the user's id is shown in place of the nickname.
        String oRemark = RemarksUtil.remarkMap.get(item.userId);
        helper.setText(R.id.ioName, oRemark == null || oRemark.length() <= 0 ? oName : oRemark);
        helper.setText(R.id.ioPrice, item.price + "");

    }

    /**
     * 创建直播实例
     */
    private TXLivePlayer initPlayer() {
        TXLivePlayer mTXLivePlayer = new TXLivePlayer(context);

        TXLivePlayConfig txLivePlayConfig = new TXLivePlayConfig();
        // Caching uses the app's private files folder and holds at most 10 items.
        txLivePlayConfig.setCacheFolderPath(
                context.getFilesDir().getAbsolutePath());
        txLivePlayConfig.setMaxCacheItems(10);

        // The player starts muted, and the listener mutes it again when it reports event 2006.
        mTXLivePlayer.setMute(true);
        mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                if (i == 2006) {
                    mTXLivePlayer.setMute(true);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
        mTXLivePlayer.enableHardwareDecode(true);
        mTXLivePlayer.setRenderRotation(0);
        mTXLivePlayer.setConfig(txLivePlayConfig);

        return mTXLivePlayer;
    }

    /**
     * Plays the item at pos through the VideoView stored for that position, then mutes it. pos
     * must already be a key in videos.
     */
    private void play(int pos) {
        VideoView player = videos.get(pos);
        player.setUrl(getData().get(pos).videoUrl);
        player.start();
        player.setMute(true);

    }

    private void startPlay(int position, TXCloudVideoView mPLVView) {
        TXLivePlayer mTXLivePlayer = players.get(position);
        // A player that is already running is stopped before a new view and URL are attached, so
        // one player never drives two streams.
        if (mTXLivePlayer.isPlaying()) {
            mTXLivePlayer.stopPlay(true);
        }
        OverturnBean.Data bean = datas.get(position);
        mTXLivePlayer.setPlayerView(mPLVView);
        // Starts the item's videoUrl with play type 6 and logs the returned result code.
        int result = mTXLivePlayer.startPlay(bean.videoUrl, 6);
        Log.e("****", "**-*-*-*result:" + result);
    }
}
