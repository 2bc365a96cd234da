/*
 * Response holding one billing record: total fee, order id, seller income and buyer money.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class BillingHeartBean extends BaseBean {

    /**
     * processFlag : 1
     * message : 查询成功
     * dataCollection : {"totalFee":2,"orderId":129,"sellerIncome":1,"buyerMoney":999998}
     * processCode : 1
     */

    public Data dataCollection;

    public class Data {
        /**
         * totalFee : 2
         * orderId : 129
         * sellerIncome : 1
         * buyerMoney : 999998
         */

        public int totalFee;
        /**
         * Boxed Integer, so it can be null, and unboxing a null value throws NullPointerException.
         */
        public Integer orderId;//订单id(整型）
        public int sellerIncome;
        public int buyerMoney;

    }
}
