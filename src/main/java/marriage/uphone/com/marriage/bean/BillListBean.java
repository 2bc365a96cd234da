/*
 * Paged billing response: page counters sit beside dataCollection, which holds the seller's total
 * income and the list of bill rows. Each Data row describes one transaction: the counterparty's
 * id, names and portrait, a type as a code and as text, a preformatted money string, a long
 * timestamp and a duration.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class BillListBean extends BaseBean implements Serializable {

    public int currentPage;
    public int totalPage;
    public int totalRow;
    public DataCollection dataCollection;

    public class DataCollection implements Serializable{

        public int sellerTotalIncome;
        public List<Data> billingList;

    }
    public class Data implements Serializable{

        public String businessId;
        public String transactionTypeString;
        public int tradeUserId;
        public int imCount;
        public String paymentType;
        public int duration;
        public long createTime;
        public int transactionType;
        public String moneyString;
        public String tradeUserNickName;
        public String withdrawalUser;//提现账号；
        public String tradeUserShowId;
        public String activityType;
        public String tradeUserPortrait;
    }
}
