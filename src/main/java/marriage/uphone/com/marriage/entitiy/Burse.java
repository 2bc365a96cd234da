package marriage.uphone.com.marriage.entitiy;

/**
 * Wallet balance; burse is a decimal number as text.
 */
public class Burse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String burse;

        public String getBurse() {
            return burse;
        }
    }
}
