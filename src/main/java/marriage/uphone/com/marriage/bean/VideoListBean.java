/*
 * Wraps a Serializable list of VideoBean entries in dataCollection.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class VideoListBean extends BaseBean implements Serializable {

    public List<VideoBean> dataCollection;
}
