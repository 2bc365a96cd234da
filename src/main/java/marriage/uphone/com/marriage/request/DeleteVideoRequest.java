/*
 * Serialises the videos into one JSON array string, sent under "obj" in the field map.
 */
package marriage.uphone.com.marriage.request;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.bean.VideoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteVideoRequest extends BaseRequest {
    public DeleteVideoRequest(List<VideoBean> videoList) {
        getFiledMap().put("obj", objectToJson(videoList));
    }

    /**
     * Each VideoBean becomes an object with unid and status, in list order; a null list throws at
     * the loop.
     */
    private String objectToJson(List<VideoBean> videoList) {
        JSONArray array = new JSONArray();
        for (VideoBean bean : videoList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("unid", bean.unid);
                jsonObject.put("status", bean.status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(jsonObject);
        }
        return array.toString();
    }
}
