/*
 * Holds a list of user entries, each with a nickname, avatar and grade icon URLs, an int user
 * type, and both a numeric and a string id.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class MessageUserBean extends BaseBean{

    public List<Data> dataCollection;

    public class Data{
        public String nickName;

        public String headurl;

        public int userType;

        public String netid;

        public String gradeHeadUrl;//等级图标

        public int userId;

    }
}
