/*
 * Collects each AlbumBean's url, in list order, into a string list exposed by getParts; no base
 * request map is filled.
 */
package marriage.uphone.com.marriage.request;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.bean.AlbumBean;

public class AlbumCoverRequest extends BaseRequest {
    private List<String> parts = new ArrayList<>();

    public AlbumCoverRequest(List<AlbumBean> albumBeanList) {
        // Null or empty input leaves parts as an empty list, never null.
        if (albumBeanList == null || albumBeanList.size() == 0) {
            return;
        }
        for (AlbumBean bean : albumBeanList) {
            parts.add(bean.url);
        }

    }


    public List<String> getParts() {
        return parts;
    }
}
