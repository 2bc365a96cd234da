/*
 * Holds one system notification under data: its text and a create_time as a long.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * One system notification; create_time is in seconds.
 */
public class Message {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        /**
         * Date and similar APIs expect milliseconds, so multiply by 1000 first; for example, 1
         * second gives 1000 ms.
         */
        private long create_time;

        public String getContent() {
            return content;
        }
        public long getCreate_time() {
            return create_time;
        }
    }
}
