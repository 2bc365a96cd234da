package marriage.uphone.com.marriage.entitiy;

/**
 * The user's beauty score and the highest score there is.
 */
public class MaxBeauty {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int beauty;
        private int max_beauty;

        public int getBeauty() {
            return beauty;
        }
        public int getMax_beauty() {
            return max_beauty;
        }
    }
}
