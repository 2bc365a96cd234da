/*
 * Holds an upload result: the album list as AlbumBean entries, plus three int counts, checkNum,
 * addNum and delNum.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class UploadAlbumsBean extends BaseBean {


    public Data dataCollection;

    public class Data{

        public List<AlbumBean> album;
        public int checkNum;

        public int addNum;

        public int delNum;

    }
}
