/*
 * Holds the notification list: data has ListBean rows, each with message_id, content, create_time
 * and is_read.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * System notifications.
 */
public class SystemSetup {
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }


        public static class ListBean {
            private String message_id;
            private String content;
            /**
             * create_time is kept as a String here, while WithdrawInfo keeps its create_time as a
             * long.
             */
            private String create_time;

            public String getMessage_id() {
                return message_id;
            }
            /**
             * This field is declared after a getter; Gson matches fields by name, so the order
             * does no harm. is_read is an int and reads 0 when absent.
             */
            private int is_read;

            public String getContent() {
                return content;
            }
            public String getCreate_time() {
                return create_time;
            }
            public int getIs_read() {
                return is_read;
            }
        }
    }
}
