/*
 * Holds the result of a call order in dataCollection: an order id plus the buyer's balance,
 * minutes and total fee.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class VideoHeartBean extends BaseBean {

    public Data dataCollection;

    public class Data {
        public int orderId;     //订单id
        /**
         * Amounts and minutes are strings, so arithmetic on them needs parsing first.
         */
        public String buyerMoney;     //买家金额
        public String minutes;     //心动时间
        public String totalFee;     //本次通话花费
    }
}
