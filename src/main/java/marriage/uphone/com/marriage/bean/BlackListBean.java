/*
 * Paged response of blocked users. Each Data row holds a portrait, nickname, grade text and image,
 * intro, a status int, the user id, and userType kept as a String.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class BlackListBean extends BaseBean {

    public int currentPage;
    public int totalPage;
    public int totalRow;
    public List<Data> dataCollection;

    public class Data{

        public String portrait;
        public String nickName;
        public String grade;
        public int status;
        public String intro;
        public String gradeHeadUrl;
        public int userId;
        public String userType;//用户类型：1-主播，2-管理，3-用户（String）

    }
}
