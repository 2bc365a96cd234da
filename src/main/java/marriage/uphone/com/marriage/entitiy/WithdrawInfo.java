/*
 * Holds one withdrawal: data has create_time, realname, withdraw_type, account and status.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * One withdrawal; create_time is in seconds.
 */
public class WithdrawInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Java dates count milliseconds, so multiply by 1000 first; 90 seconds becomes 90,000 ms.
         */
        private long create_time;
        private String realname;
        private String withdraw_type;
        private String account;
        /**
         * status is a string, passed on as received.
         */
        private String status;

        public long getCreate_time() {
            return create_time;
        }
        public String getRealname() {
            return realname;
        }
        public String getWithdraw_type() {
            return withdraw_type;
        }
        public String getAccount() {
            return account;
        }
        public String getStatus() {
            return status;
        }
    }
}
