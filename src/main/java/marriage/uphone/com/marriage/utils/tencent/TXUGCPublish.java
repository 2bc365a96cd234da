/*
 * Sends a video file and its cover image as one multipart form to an upload address read from the
 * app's assets, then hands the parsed JSON answer to a listener. publishVideo starts a background
 * thread that runs upload. upload builds the form, wraps it in ProgressBody and makes a blocking
 * OkHttp call. ProgressBody counts the bytes OkHttp writes and posts progress through the shared
 * main-thread Handler, and publishVideo posts the final result through the same Handler. Both
 * paths call the listener given to setListener, so it must be set before publishVideo.
 */
package marriage.uphone.com.marriage.utils.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads a recorded short video and its cover to the app's upload server (the "upload" address
 * of assets/server.properties + "vod") instead of Tencent VOD: one multipart POST with the fields
 * signature, video and cover, answered {"retCode":0,"videoId","videoURL","coverURL"}. Progress
 * and the result reach the listener on the main thread.
 */
public class TXUGCPublish {

    /**
     * Both file parts use this type, so the server can tell them apart only by field name and file
     * name.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final Context context;
    /**
     * Bound to the main looper, so everything posted here runs on the UI thread even though the
     * upload runs on its own thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context) {
        // Holding the application context means a publisher that outlives its screen keeps no
        // Activity alive; the context is used only to read assets.
        this.context = context.getApplicationContext();
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public void publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        // Each call gets a fresh thread, because execute() in upload blocks and Android forbids
        // network calls on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TXUGCPublishTypeDef.TXPublishResult result;
                try {
                    result = upload(param);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    result = null;
                }
                // A null result comes from an exception, a non-2xx status, or an empty body, for
                // which Gson returns null. Each of these becomes retCode -1, so the listener
                // always receives a non-null result.
                if (result == null) {
                    result = new TXUGCPublishTypeDef.TXPublishResult();
                    result.retCode = -1;
                }
                // The anonymous Runnable can only capture effectively final locals, hence this
                // copy.
                final TXUGCPublishTypeDef.TXPublishResult answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPublishComplete(answer);
                    }
                });
            }
        }).start();
    }

    private TXUGCPublishTypeDef.TXPublishResult upload(TXUGCPublishTypeDef.TXPublishParam param) throws IOException {
        File video = new File(param.videoPath);
        File cover = new File(param.coverPath);
        // The server reads the field names signature, video and cover; the file parts send the
        // on-disk file name as their filename.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature)
                .addFormDataPart("video", video.getName(), RequestBody.create(OCTET_STREAM, video))
                .addFormDataPart("cover", cover.getName(), RequestBody.create(OCTET_STREAM, cover))
                .build();
        Request request = new Request.Builder().url(uploadUrl()).post(new ProgressBody(body)).build();
        // A new client is built per upload. The five-minute write timeout leaves room for large
        // videos, while the other timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder().writeTimeout(5, TimeUnit.MINUTES).build();
        // try-with-resources closes the response and frees the connection, both on early return
        // and after the body is read.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            // The whole body is read as a string and mapped by field name. Keys missing from the
            // answer keep their Java defaults: 0 for retCode and null for the strings.
            return new Gson().fromJson(response.body().string(), TXUGCPublishTypeDef.TXPublishResult.class);
        }
    }

    /**
     * The assets file is opened and parsed on every upload. "vod" is appended with no separator,
     * so a value ending in /api/ gives /api/vod.
     */
    private String uploadUrl() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("server.properties")) {
            properties.load(in);
        }
        return properties.getProperty("upload") + "vod";
    }

    /**
     * Reports each whole percent of the request body written.
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;

        ProgressBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The whole form's length, including boundaries and part headers, not just the two
            // files.
            final long total = contentLength();
            // The ForwardingSink sees every chunk on its way to OkHttp's sink; Okio.buffer lets
            // body.writeTo write into it like any BufferedSink.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                // Starts at -1 so the first chunk, whose percent is 0, still triggers a report.
                private long percent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Integer percent: with a total of 2,000,000, a first chunk of 8192 bytes
                    // gives 0 and is reported. The next report comes when written reaches 20,000
                    // and the value becomes 1.
                    if (written * 100 / total != percent) {
                        percent = written * 100 / total;
                        // Copied because written keeps growing before the posted Runnable runs.
                        final long uploaded = written;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onPublishProgress(uploaded, total);
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            // The buffered wrapper holds its last bytes until flushed; without this they would not
            // reach OkHttp's sink and the final progress report would not fire.
            counting.flush();
        }
    }
}
