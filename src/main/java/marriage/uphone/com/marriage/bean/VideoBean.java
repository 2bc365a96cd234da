/*
 * Describes one video with its owner, URLs and like and reward counters. It serves as the element
 * type of VideoListBean.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    public int id;
    public int isCover;
    public int userId;
    public String nickName;
    public String portrait;
    public String gradeIcon;
    public String videoUrl;
    public String coverUrl;
    public String yunxinId;
    public String unid;
    public int isPriase;
    public int praiseTimes;
    public int rewardTotalMoney;
    public int status;
    /**
     * canBeDelete is the only boolean here, while the other flags are int values.
     */
    public boolean canBeDelete;
}
