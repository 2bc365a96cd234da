/*
 * Holds one page of background music entries together with paging counters (current page, total
 * pages, total rows). The bean and its entries are Serializable, so a whole page can be passed
 * where serialization is required.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class VideoBGMBean extends BaseBean implements Serializable {

    public int currentPage;
    public int totalPage;
    public int totalRow;

    public List<Data> dataCollection;

    /**
     * Data must be Serializable as well for the list entries to serialize, and as an inner class
     * it also serializes its enclosing instance.
     */
    public class Data implements Serializable {
        public int fileId;
        public String url;
        public String name;
        public int id;
        public int soundId;
    }
}
