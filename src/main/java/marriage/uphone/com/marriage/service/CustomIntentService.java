/*
 * Downloads one file per incoming intent and reports its state over the default EventBus.
 * onHandleIntent reads the URL, an optional file name and an optional Serializable tag, then hands
 * them to an AsyncTask on the shared thread pool. The task writes the response into a file created
 * by FileUtils and posts a prepare event, progress events and a completion event. Each event
 * carries the tag, so listeners can tell downloads apart. currentProgress is a service field
 * shared by every task started here.
 */
package marriage.uphone.com.marriage.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.yongchun.library.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import marriage.uphone.com.marriage.event.OnCompleteEvent;
import marriage.uphone.com.marriage.event.OnPrepareEvent;
import marriage.uphone.com.marriage.event.OnProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomIntentService extends IntentService {
    /**
     * Extra keys read from the starting intent: the URL, the target file name, and a Serializable
     * tag echoed back in every event.
     */
    public static final String PARAM_URL="url";
    public static final String PARAM_NAME = "name";
    public static final String FILE_BEAN = "FILE_BEAN";

    public Serializable serializable;
    /**
     * Highest percent reported so far. Each task's onPreExecute resets it to 0, and after that it
     * only rises.
     */
    private int currentProgress=0;

    public CustomIntentService() {
        super("customIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("ABC","onHandleIntent");

        if(intent!=null){
            final String url=intent.getStringExtra(PARAM_URL);
            // Stays empty when the extra is absent and is passed unchanged to
            // FileUtils.createDownloadMusic.
            String name="";
            if(intent.hasExtra(PARAM_NAME)){
                name=intent.getStringExtra(PARAM_NAME);
            }

            //开启异步任务
            DownloadAsync task=new DownloadAsync();
            // The tag must be set before executeOnExecutor, because onPreExecute runs
            // synchronously inside that call and reads bean. Without this extra every event
            // carries a null tag.
            if (intent.hasExtra(FILE_BEAN)){
                serializable= intent.getSerializableExtra(FILE_BEAN);
                Log.e("****", "serializable：" + serializable.toString());
                task.setBean(serializable);
            }
            // Arguments go in as params[0] (URL) and params[1] (name). onHandleIntent returns
            // right after this call, while the copy continues on a pool thread.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,url,name);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("ABC","onDestroy");
    }

    /**
     * Swallows IOException so cleanup in finally cannot replace the method's result, and ignores
     * null for streams that were never opened.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private class DownloadAsync extends AsyncTask<String, Integer, File> {
        public Serializable bean;

        public Serializable getBean() {
            return bean;
        }

        public void setBean(Serializable bean) {
            this.bean = bean;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            currentProgress = 0;
            //发布事件给页面
            OnPrepareEvent event = new OnPrepareEvent();
            event.fileId = bean;
            EventBus.getDefault().post(event);
        }

        @Override
        protected File doInBackground(String... params) {
            try {
                String name;
                name = params[1];

                File file = FileUtils.createDownloadMusic(CustomIntentService.this.getApplicationContext(), name);
                URL url = new URL(params[0]);
                //设置连接对象
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                //设置网络超时时间
                conn.setConnectTimeout(5000);
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                //获取输入流
                inputStream = conn.getInputStream();

                fileOutputStream = new FileOutputStream(file);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                byte[] buffer = new byte[1024];

                int len = -1;
                int limit = 0;
                //获取文件总长度
                limit = conn.getContentLength();

                //记录当前下载文件长度
                int countCurrentLength = 0;
                // Progress is recomputed after every chunk. With a content length of 2048, the
                // first full 1024-byte read gives (1024/2048)*100 = 50. When the length is
                // unknown, getContentLength returns -1 and progress stays 0.
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    //获取当前下载文件长度
                    countCurrentLength += len;
                    //记录当前下载的程度
                    int progress = limit > 0 ? (int) ((countCurrentLength / (float) limit) * 100) : 0;

                    publishProgress(progress);

                }
                fileOutputStream.close();
                bufferedInputStream.close();
                inputStream.close();

                return file;
                } finally {
                    // Runs even when the copy throws, so the output file and connection are
                    // released in that case too.
                    closeQuietly(fileOutputStream);
                    closeQuietly(inputStream);
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Any IOException yields null, which onPostExecute still posts as a completion
                // event.
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // Only strictly higher values are posted, so many small reads at the same percent
            // produce one event, and 0 never posts.
            if (values[0] > currentProgress) {
                currentProgress = values[0];
                //发布事件至消息队列
                OnProgressEvent event= new OnProgressEvent(currentProgress);
                event.object=bean;
                EventBus.getDefault().post(event);
            }
        }

        @Override
        protected void onPostExecute(File result) {
            super.onPostExecute(result);
            OnCompleteEvent event=new OnCompleteEvent(result);
            event.bean=bean;
            EventBus.getDefault().post(event);
        }
    }
}
