/*
 * Serialises the albums into one JSON array string, sent under "urls" in the field map.
 */
package marriage.uphone.com.marriage.request;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.bean.AlbumBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAlbumsRequest extends BaseRequest {
    public DeleteAlbumsRequest(List<AlbumBean> albumBeanList) {
        getFiledMap().put("urls", objectToJson(albumBeanList));
    }

    /**
     * Each AlbumBean becomes an object with url and status, in list order; a null list throws at
     * the loop.
     */
    private String objectToJson(List<AlbumBean> albumBeanList) {
        JSONArray array = new JSONArray();
        for (AlbumBean bean : albumBeanList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("url", bean.url);
                jsonObject.put("status", bean.status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(jsonObject);
        }
        return array.toString();
    }
}
