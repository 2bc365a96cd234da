/*
 * Holds one page of received gifts plus page counters. Each gift has a gift name and icon, the
 * sender's nickname and id, and a long creation time.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class ReceiveUserGiftBean extends BaseBean{


    public int currentPage;

    public int totalPage;

    public int totalRow;

    public List<Data> dataCollection;

    public class Data{

        public String giftName;

        public String giftIcon;

        public String fromUserNick;

        public int fromUserId;

        public long createTime;

    }
}
