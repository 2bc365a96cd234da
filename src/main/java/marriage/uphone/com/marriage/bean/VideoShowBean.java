/*
 * Holds one page of video entries together with the current page, the total pages and the total
 * rows. Each Detail adds an introduction, a creation time and a list of labels to the video
 * fields. The bean and Detail are both Serializable so a page can be serialized as a whole.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class VideoShowBean extends BaseBean implements Serializable {

    public int currentPage;
    public int totalPage;
    public int totalRow;

    /**
     * Null until assigned, and separate from totalRow, which counts every row and not just this
     * page.
     */
    public List<Detail> dataCollection;

    /**
     * As an inner class, a serialized Detail also carries its enclosing VideoShowBean.
     */
    public class Detail implements Serializable {
        public int id;
        public int userId;
        public String nickName;
        public String portrait;
        public String videoUrl;
        public String yunxinId;
        public String videoUnId;
        public String gradeIcon;
        public String coverUrl;
        public String intruduction;
        public String createTime;
        public int isCover;
        public int isPriase;
        public int praiseTimes;
        public int rewardTotalMoney;
        public int status;
        /**
         * Serializing a Detail succeeds only if this list and its LabelBean elements are
         * serializable.
         */
        public List<LabelBean> labels;
    }
}
