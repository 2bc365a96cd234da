package marriage.uphone.com.marriage.api;

import java.util.concurrent.TimeUnit;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance the services build their stubs from. Every stub method passes
 * an absolute @Url, so the base URL only satisfies Retrofit.
 */
public class HttpManager {

    private static HttpManager instance;
    private final Retrofit retrofit;

    private HttpManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                // The server knows the user by the session of the last login, sent as the cookie
                // login_session. It is read per request, so a new login or a logout applies at once.
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String session = UserDataUtils.getSession(MyApplication.getContext());
                    if (!session.isEmpty()) {
                        request = request.newBuilder().addHeader("Cookie", "login_session=" + session).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
