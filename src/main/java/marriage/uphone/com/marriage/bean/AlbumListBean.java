/*
 * Response wrapper whose dataCollection carries album entries as a list of AlbumBean.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class AlbumListBean extends BaseBean implements Serializable {
    public List<AlbumBean> dataCollection;
}
