/*
 * Downloads an installer package from the URL in the apkUrl extra, shows its percent in a
 * notification, and opens the system installer when the file is ready. Both onBind and
 * onStartCommand start a new AsyncTask for the intent. The task creates the notification before it
 * runs, updates it as bytes arrive, and on finish launches the install intent and stops the
 * service. A bound client can reach the service through DownloadBinder and register a DataCallback
 * to receive the same progress values.
 */
package marriage.uphone.com.marriage.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.yongchun.library.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import marriage.uphone.com.marriage.R;

/**
 * 安装包下载服务
 */
public class DownloadService extends Service {
    private NotificationCompat.Builder builder;
    private Notification notification;
    private NotificationManager notificationManager;
    private boolean isForceUpdate = false;
    private DataCallback dataCallback;
    /**
     * Highest percent shown, shared by every task of this service. It starts at 0 and is not reset
     * per task, so a later download updates the bar only once it passes this value.
     */
    private int currentProgress = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // A null intent carries no URL to fetch, so the service stops itself, yet a binder is
        // returned either way.
        if (intent == null) {
            stopSelf();
        } else {
            String apkUrl = intent.getStringExtra("apkUrl");
            isForceUpdate = intent.getBooleanExtra("force", false);
            DownloadAsync downloadAsync = new DownloadAsync();
            downloadAsync.execute(apkUrl);
        }
        return new DownloadBinder();
    }

    /**
     * Lets a bound client get the service instance, for example to call setDownloadCallback.
     */
    public class DownloadBinder extends Binder {
        public DownloadService getDownloadService(){
            return DownloadService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Same start logic as onBind, so starting and binding with one intent each launch their
        // own task.
        if (intent == null) {
            stopSelf();
        } else {
            String apkUrl = intent.getStringExtra("apkUrl");
            isForceUpdate = intent.getBooleanExtra("force", false);
            DownloadAsync downloadAsync = new DownloadAsync();
            downloadAsync.execute(apkUrl);
        }
        // The default result is START_STICKY, under which the system may restart the service with
        // a null intent, which is the case handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    public void createNotification() {
        // Android 8.0 and up need a channel before posting. Its id is the package name, which the
        // builder below and onDestroy also use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /* 创建NotificationChannel */
            NotificationChannel channel =
                    new NotificationChannel(getPackageName(), "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        builder = new NotificationCompat.Builder(this, getPackageName());
        builder.setContentTitle(getString(R.string.settings_download_percents, 0));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setProgress(100, 0, false);
        builder.setOnlyAlertOnce(true);// 设置只提示一次
        notification = builder.build();
        // The launcher icon resource id serves as the notification id, so each update replaces
        // this one notification instead of adding another.
        notificationManager.notify(R.mipmap.ic_launcher, notification);
    }

    /**
     * Called on the main thread from onProgressUpdate, and it relies on builder existing, which
     * onPreExecute ensures by calling createNotification first.
     */
    private void updateProgress(int progress) {
        builder.setContentTitle(getString(R.string.settings_download_percents, progress));
        builder.setProgress(100, progress, false);
        notification = builder.build();
        notificationManager.notify(R.mipmap.ic_launcher, notification);
        if (dataCallback != null) {
            dataCallback.callback(progress);
        }
    }

    private class DownloadAsync extends AsyncTask<String, Integer, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            createNotification();
        }

        @Override
        protected File doInBackground(String... params) {
            // try-with-resources closes the three streams even when the copy throws, and the inner
            // finally then disconnects.
            try {
                File file = FileUtils.createDownLoadAPK(DownloadService.this.getApplicationContext());
                URL url = new URL(params[0]);
                //设置连接对象
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                //设置网络超时时间
                conn.setConnectTimeout(5000);
                //获取输入流
                try (InputStream inputStream = conn.getInputStream();

                     FileOutputStream fileOutputStream = new FileOutputStream(file);
                     BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
                byte[] buffer = new byte[1024];

                int len = -1;
                int limit = 0;
                //获取文件总长度
                limit = conn.getContentLength();

                //记录当前下载文件长度
                int countCurrentLength = 0;
                // A percent is published only when the length is known: a length of 4096 after
                // 1024 bytes gives 25. With -1 nothing is published and the bar stays at 0.
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    //获取当前下载文件长度
                    countCurrentLength += len;
                    //记录当前下载的程度
                    if (limit > 0) {
                        int progress = (int) ((countCurrentLength / (float) limit) * 100);
                        publishProgress(progress);
                    }
                }
                fileOutputStream.close();
                bufferedInputStream.close();
                inputStream.close();
                return file;
                } finally {
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed download returns null, installApk then returns at once, and the service
                // still stops.
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Skips values not above the last shown percent, so the notification is rebuilt at
            // most once per percent step.
            if (values[0] > currentProgress) {
                currentProgress = values[0];
                updateProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(File result) {
            super.onPostExecute(result);
            installApk(result);
            stopSelf();
        }
    }

    private void installApk(File file) {
        if(file ==null){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(DownloadService.this, getPackageName() + ".fileprovider", file);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        getApplicationContext().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
        // Removes the channel on Android 8.0 and up and clears this app's notifications, including
        // the progress bar.
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.deleteNotificationChannel(getPackageName());
            }
            notificationManager.cancelAll();
        }
    }

    public void setDownloadCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Progress listener for bound clients, called on the main thread with each new, higher
     * percent.
     */
    public interface DataCallback {
        void callback(Integer progress);
    }
}
