/*
 * Sends asynchronous OkHttp GET requests, form POSTs and multipart uploads through one shared
 * client. The client keeps cookies across app restarts in a cookie jar saved to shared
 * preferences. It follows redirects, including those between HTTP and HTTPS. Every method only
 * enqueues its call, so results arrive on the given Callback on an OkHttp worker thread, not the
 * main thread.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.radish.baselibrary.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 用okhttp封装get与post
 */

public class HttpClient {

    private OkHttpClient client;

    private Context context;

    /**
     * Created once by getInstance with the first context given; later contexts are ignored.
     */
    private static HttpClient mClient;

    MediaType mediaType = MediaType.parse("multipart/form-data;charset=utf-8");

    private HttpClient(Context context) {
        this.context = context;
        // 获取设置持久化Cookie后的OkHttp对象
        client = new OkHttpClient.Builder().cookieJar(new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(this.context))).followRedirects(true).followSslRedirects(true).build();
    }

    public static HttpClient getInstance(Context context) {
        if (mClient==null){
            mClient=new HttpClient(context);
        }
        return mClient;
    }

    /**
     * params must not be null; an empty map leaves the URL unchanged.
     */
    public void get(String url, HashMap<String, String> params, Callback callback) {
        //拼接参数
        if (!params.isEmpty()){
            // Builds "url?k=v&k=v" and removes the trailing ampersand. For example, {a=1, b=2}
            // gives url?a=1&b=2, in HashMap iteration order.
            StringBuilder sb = new StringBuilder(url);
            sb.append('?');
            for(Map.Entry<String, String> entry : params.entrySet()){
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
            sb.deleteCharAt(sb.length()-1);
            url = sb.toString();
        }
        //创建一个Request
        final Request.Builder builder = new Request.Builder().url(url);
        builder.method("GET",null);
        final Request request = builder.build();
        //创建一个Call
        final Call call = client.newCall(request);
        //执行Call
        call.enqueue(callback);
    }

    public void get(String url, Callback callback) {
        HashMap<String,String> params=new HashMap<>();
        get(url,params,callback);
    }


    /**
     * Sends params as an application/x-www-form-urlencoded body; an empty map posts an empty form.
     */
    public void post(String url, HashMap<String, String> params, Callback callback) {
        LogUtils.i(url);
        LogUtils.i(params.toString());
        FormBody.Builder build = new FormBody.Builder();
        if (!params.isEmpty()) {
            Iterator iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Entry entry = (Entry) iter.next();
                build.add(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        RequestBody body = build.build();
        Request request = new Request.Builder().post(body).url(url).build();

        final Call call = client.newCall(request);
        call.enqueue(callback);
    }

    /**
     * @param url      地址
     * @param params   请求参数
     * @param fileName 文件表单字段名
     * @param files    文件File
     * @param callback 回调
     */

    public void postFile(String url, Map<String, String> params, String fileName, List<File> files, Callback callback){
        LogUtils.i(url);
        LogUtils.i(params.toString());
        LogUtils.i(files.toString());
        // Multipart form: one text part per param, then one part per file. All file parts use the
        // same field name, fileName, and each keeps its own file name.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for(String key : params.keySet()){
            builder.addFormDataPart(key, params.get(key));
        }
        for(File file : files){
            // Every file is sent as image/png, whatever its extension.
            builder.addFormDataPart(fileName, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        }
        MultipartBody requestBody = builder.build();
        Request.Builder builder1 = new Request.Builder();
        builder1.url(url);
        builder1.post(requestBody);
        Request request = builder1.build();
        Call call = client.newCall(request);
        call.enqueue(callback);
    }
    /**
     * A static constant, so it is set when the class loads, before any postFile call, even though
     * it is declared after that method.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

}
