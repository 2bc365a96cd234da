/*
 * Response carrying one priced offer as ints: buyer charge, minutes, order id, total fee and
 * seller income. Data exposes public fields and also getter and setter pairs over those same
 * fields, so both routes read and write one value. Nothing here ties the amounts to each other.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class HeartBean extends BaseBean {

    /**
     * processFlag : 1
     * message : 查询成功
     * dataCollection : {"totalFee":4800,"orderId":110,"minutes":30,"sellerIncome":2400,"buyerMoney":4800}
     * processCode : 1
     */

    public Data dataCollection;

    /**
     * Inner class, so an instance needs an outer HeartBean to be created.
     */
    public class Data {
        /**
         * totalFee : 4800
         * orderId : 110
         * minutes : 30
         * sellerIncome : 2400
         * buyerMoney : 4800
         */

        public int buyerMoney;
        public int minutes;
        /**
         * A plain int, unlike the boxed Integer orderId in BillingHeartBean, so an unset value
         * reads 0 rather than null.
         */
        public int orderId;
        public int totalFee;
        public int sellerIncome;

        public int getBuyerMoney() {
            return buyerMoney;
        }

        public void setBuyerMoney(int buyerMoney) {
            this.buyerMoney = buyerMoney;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(int totalFee) {
            this.totalFee = totalFee;
        }

        public int getSellerIncome() {
            return sellerIncome;
        }

        public void setSellerIncome(int sellerIncome) {
            this.sellerIncome = sellerIncome;
        }
    }
}
