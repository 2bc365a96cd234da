package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class IntimacyRankBean extends BaseBean {

    public int currentPage;
    public int totalPage;
    public int totalRow;
    public List<Data> dataCollection;
    /**
     * Each entry carries score, status and isStealth for one user; paging counts sit on the outer
     * bean.
     */
    public class Data implements Serializable {

        public String portrait;
        public String nickName;
        public String gradeHeadUrl;
        public int userId;
        public String gradeIcon;
        public int isStealth;
        public int status;
        public int score;
    }
}
