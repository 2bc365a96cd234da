/*
 * Paged response of call records, one Data row per user with a portrait, nickname, grade image,
 * count, status and creation time. Its boxed fields may be null.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class CallRecordsBean extends BaseBean {

    public int currentPage;
    public int totalPage;
    public int totalRow;
    public List<Data> dataCollection;

    public class Data{

        public String portrait;
        public Long create_time;//创建时间(Long长整型)
        public String nick_name;
        public Integer userId;
        public Integer count;
        public String gradeHeadUrl;
        public Integer userStatus;

    }
}
