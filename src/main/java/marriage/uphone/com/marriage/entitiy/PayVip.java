/*
 * Holds the purchase answer, whose data carries one order string, result, passed on as received.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * Alipay order string of a purchase.
 */
public class PayVip {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
