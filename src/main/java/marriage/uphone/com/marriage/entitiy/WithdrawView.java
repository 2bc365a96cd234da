/*
 * Holds the withdraw page: data has burse, is_bind, and the Alipay account and real name, all read
 * through getters.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * The withdraw page: balance and the bound Alipay account.
 */
public class WithdrawView {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String burse;
        /**
         * is_bind is an int flag kept beside the account fields, and it reads 0 when absent.
         */
        private int is_bind;
        private String alipay_account;
        private String alipay_realname;

        public String getBurse() {
            return burse;
        }
        public int getIs_bind() {
            return is_bind;
        }
        public String getAlipay_account() {
            return alipay_account;
        }
        public String getAlipay_realname() {
            return alipay_realname;
        }
    }
}
