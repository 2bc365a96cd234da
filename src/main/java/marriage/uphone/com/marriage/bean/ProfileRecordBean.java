/*
 * Holds a list of records. Each has an id, a nickname, a creation time, an overUserId with its
 * head URL, and grade images.
 */
package marriage.uphone.com.marriage.bean;

import java.util.ArrayList;

import marriage.uphone.com.marriage.base.BaseBean;

public class ProfileRecordBean extends BaseBean{
    public ArrayList<Data> dataCollection;

    public class Data{
        public int id;
        /**
         * The boxed Integer and Long fields stay null when absent, while the int fields read 0.
         */
        public Integer isSupperVip;
        public String nickName;
        public Long createTime;
        public int overUserId;
        public String overUserIdHeadUrl;
        public String gradeHeadUrl;
        public String gradeIcon;

    }
}
