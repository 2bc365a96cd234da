// Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch): a working replacement
// that asks the stub server. GET {poi}search?keyword=&city=&page= (base = key "poi" of the app's
// assets/server.properties) answers a JSON array of {title, snippet, lat, lng, cityName, adName,
// provinceName}; the page reaches the listener on the main looper with code 1000, or null with
// 1804 when the server can't be reached or read.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PoiSearch {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageNum;

        /**
         * ctgr is dropped here, unlike AMap, which limits the search to that place type.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        /**
         * The size is ignored, so a page holds whatever the server returns rather than the size
         * AMap would request.
         */
        public void setPageSize(int size) {
        }

        public void setPageNum(int num) {
            pageNum = num;
        }
    }

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Thread(() -> {
            PoiResult result = null;
            int code = 1000;
            try {
                Properties settings = new Properties();
                try (InputStream in = context.getAssets().open("server.properties")) {
                    settings.load(in);
                }
                HttpUrl url = HttpUrl.get(settings.getProperty("poi") + "search").newBuilder()
                        .addQueryParameter("keyword", query.query)
                        .addQueryParameter("city", query.city)
                        .addQueryParameter("page", String.valueOf(query.pageNum))
                        .build();
                JSONArray array;
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    array = new JSONArray(response.body().string());
                }
                ArrayList<PoiItem> pois = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    pois.add(new PoiItem(new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")), o.optString("title"),
                            o.optString("snippet"), o.optString("provinceName"), o.optString("cityName"), o.optString("adName")));
                }
                result = new PoiResult(query, pois);
            } catch (Exception e) {
                code = 1804;
            }
            PoiResult page = result;
            int rCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(page, rCode);
                }
            });
        }).start();
    }
}
