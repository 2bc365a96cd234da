/*
 * Paged list of users. Beside the page counters it carries two list-wide ints, isAllSend and
 * isAllAccoupt. Each Data row pairs profile fields with the per-user ints sendOrNo, followStatus
 * and accuptOrNo.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class FollowAndFansBean extends BaseBean {

    public int currentPage;
    public int totalPage;
    public int totalRow;
    public int isAllSend;
    public int isAllAccoupt;

    public List<Data> dataCollection;

    public class Data{

        public String gradeHeadUrl;
        public String portrait;
        public int userId;
        public String intro;
        public String nickName;
        public String grade;
        public String userType;
        public int status;
        public int sendOrNo;
        public int followStatus;
        public int accuptOrNo;

    }
}
