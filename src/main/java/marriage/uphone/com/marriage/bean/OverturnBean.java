/*
 * Holds a list of user cards plus a turnOverTimes count for the whole response. Each card has a
 * nickname, portrait and video URL, an int follow flag, an int price, an int user id and a string
 * yunxinId.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class OverturnBean extends BaseBean{
    public List<Data> dataCollection;
    public int  turnOverTimes;
    public static class Data {
        public String nickName;
        public String portrait;
        public String videoUrl;
        public int isFollows;
        public int price;
        public int userId;
        public String yunxinId;
    }
}
