/*
 * Lets the user pick a local MP4 video from the media store, shown in a four-column grid, and
 * hands it to a preview screen along with a cover image. Once the storage check finishes,
 * LoadVideoAsync runs getAllVideo off the main thread and appends the results into the list the
 * adapter already holds. A tap must pass a 500 ms debounce and a 5–60 second duration check.
 * CreateCoverAsync then grabs a frame, writes it as a JPEG to saveUri and opens the preview. A
 * RESULT_OK from the preview is forwarded to this activity's caller, and this activity then
 * finishes.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.basic.log.TXCLog;
import com.yongchun.library.utils.CropUtil;
import com.yongchun.library.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.SelectVideoAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.VideoFileBean;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

public class SelectVideoActivity extends BaseActivity {

    /**
     * Target of every cover JPEG. It is created once in onCreate, so each cover made during this
     * activity's life is written to the same Uri.
     */
    private Uri saveUri;
    private TextView mEmpty;
    private RecyclerView mRecyclerView;
    private SelectVideoAdapter mAdapter;
    private ContentResolver mContentResolver;
    /**
     * Time in milliseconds of the last tap that passed the debounce, including taps that the
     * duration check then rejects.
     */
    private long lastSelectTime = 0;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * background cover task run on the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * The adapter holds this same list object, so LoadVideoAsync appends into it and notifies
     * rather than giving the adapter a new list.
     */
    private ArrayList<VideoFileBean> fileInfoArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        // The cover file is prepared before any permission check, but the video query waits for
        // the check's onFinish callback.
        saveUri = Uri.fromFile(FileUtils.createCropFile(this));
        initView();
        PermissionUtils.checkStoragePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onFinish() {
                new LoadVideoAsync().execute("");
            }
        });
    }

    /**
     * 加载视频控件设置
     */
    private void initView() {
        mContentResolver = getContentResolver();
        mRecyclerView = (RecyclerView) findViewById(R.id.select_video_recycler_view);
        mEmpty = (TextView) findViewById(R.id.select_video_empty);

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5, 5, 5);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new SelectVideoAdapter(SelectVideoActivity.this, fileInfoArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SelectVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, VideoFileBean videoBean) {
                // Example: an accepted tap at t=1000 and another at t=1300 gives 300 < 500, so the
                // second tap is dropped and lastSelectTime stays 1000.
                if (System.currentTimeMillis() - lastSelectTime < 500) {
                    return;
                }
                lastSelectTime = System.currentTimeMillis();
                // Durations are in milliseconds and the accepted range is 5000 to 60000 inclusive:
                // 4999 is too short, 60000 passes and 60001 is too long. Entries whose stored
                // duration was clamped to 0 always land here.
                if (videoBean.getDuration() < 5000L) {
                    ToastUtil.showShortMessage(SelectVideoActivity.this, R.string.select_video_too_short);
                    return;
                }
                if (videoBean.getDuration() > 60000L) {
                    ToastUtil.showShortMessage(SelectVideoActivity.this, R.string.select_video_too_long);
                    return;
                }
                new CreateCoverAsync(videoBean).execute("");
            }
        });
    }

    private class CreateCoverAsync extends AsyncTask<String, Integer, String> {
        private VideoFileBean bean;

        public CreateCoverAsync(VideoFileBean videoBean) {
            bean = videoBean;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread because it decodes the video and writes a file. The result
            // is null when the retriever returns no frame.
            String coverPath = getVideoCover(bean.getFilePath());
            return coverPath;
        }

        @Override
        protected void onPostExecute(String coverPath) {
            super.onPostExecute(coverPath);
            // With no cover the tap simply does nothing, and no preview is opened.
            if (coverPath == null) {
                return;
            }
            intentToVideoPreviewActivity(bean, coverPath);
        }
    }

    /**
     * 启动到视频播放页面
     */
    private void intentToVideoPreviewActivity(VideoFileBean bean, String coverPath) {
        Intent intent = new Intent(SelectVideoActivity.this, ShortVideoPreviewActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("path", bean.getFilePath());
        intent.putExtra("duration", bean.getDuration());
        intent.putExtra("coverpath", coverPath);
        intent.putExtra("video_preview_type",4);
        // The request code is 0. onActivityResult checks only the result code, not the request
        // code.
        startActivityForResult(intent, 0);
    }
    /**
     * 获取视频封面
     */
    public String getVideoCover(String videoPath) {
        // The finally block releases the retriever on every exit path: after a successful save,
        // after a null frame, and when an exception is thrown.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            // With no time argument the retriever picks a representative frame at any position it
            // can.
            Bitmap bitmap = media.getFrameAtTime();
            if (bitmap == null) {
                return null;
            }
            String coverPath = saveCover(bitmap);
            return coverPath;
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存封面
     */
    public String saveCover(final Bitmap bitmap) {
        // Writes the bitmap as a JPEG at quality 90. The stream is closed in finally whether or
        // not compress succeeded, and an IOException is only printed, so the path is still
        // returned.
        if (saveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(saveUri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                CropUtil.closeSilently(outputStream);
            }
        }
        // Recycling is posted to the main thread, so it runs after this background method has
        // finished compressing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                bitmap.recycle();
            }
        });
        // saveUri comes from Uri.fromFile, so getPath gives the plain file path that is passed as
        // the "coverpath" extra.
        return saveUri.getPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK passes the preview's data up and closes the picker. Any other result
        // leaves the grid open so another video can be chosen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }

    }

    /**
     * 加载本地视频异步
     */
    private class LoadVideoAsync extends AsyncTask<String, Integer, ArrayList<VideoFileBean>> {

        @Override
        protected ArrayList<VideoFileBean> doInBackground(String... strings) {
            ArrayList<VideoFileBean> fileInfoList;
            fileInfoList = getAllVideo();
            return fileInfoList;
        }

        @Override
        protected void onPostExecute(ArrayList<VideoFileBean> fileInfoList) {
            super.onPostExecute(fileInfoList);
            // A null or empty result shows the empty-state text instead of the grid.
            if (fileInfoList != null && fileInfoList.size() > 0) {
                fileInfoArrayList.addAll(fileInfoList);
                mAdapter.notifyDataSetChanged();
                mEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 获取所有视频文件路径
     */
    public ArrayList<VideoFileBean> getAllVideo() {
        // Builds one VideoFileBean per media-store row whose file is readable, non-empty and named
        // with a case-sensitive ".mp4" ending. It returns an empty list when the cursor is null or
        // has no rows.
        ArrayList<VideoFileBean> allVideo = new ArrayList<>();
        Cursor mCursor = null;
        String[] proj = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, // path
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};

        // With no selection and no sort order, every external video row is returned in the
        // provider's default order.
        mCursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,
                null, null, null);

        if (mCursor == null) {
            return allVideo;
        }
        if (mCursor.moveToFirst()) {
            do {

                final VideoFileBean fileItem = new VideoFileBean();

                fileItem.setFilePath(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));//视频路径

                File f = new File((fileItem.getFilePath())); //文件

                // Inside a do-while, continue jumps to the moveToNext condition, so a skipped row
                // still advances the cursor.
                if (!f.canRead()
                        || f.length() == 0) {  //没有权限或者  空文件不显示
                    continue;
                }
                fileItem.setFileName(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));//视频文件名
                long duration = mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // Negative durations are stored as 0, which later makes the click handler treat
                // such a video as too short.
                duration = (duration > 0) ? duration : 0;
                fileItem.setDuration(duration);//视频播放时间，毫秒
                if (fileItem.getFileName() != null && fileItem.getFileName().endsWith(".mp4")) {//只加载mp4视频
                    allVideo.add(fileItem);
                }

                // Logs every row that passed the file check, including non-MP4 rows that were not
                // added.
                TXCLog.d("ABC", "fileItem = " + fileItem.toString());
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return allVideo;
    }

    @Override
    public void unSubscribe() {

    }
}
