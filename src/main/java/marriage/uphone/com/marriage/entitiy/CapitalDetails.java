/*
 * Reads the wallet's purchase history as a list of records under data. Each record holds its time,
 * title, mark and amount as received text. Nothing here parses or totals them. Unlike most
 * answers, it does not extend BaseEntity, so it carries no status or msg.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * Purchase records of the wallet.
 */
public class CapitalDetails {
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
            private String create_time;
            private String title;
            private String mark;
            /**
             * The amount stays a string, so callers must parse it before doing any arithmetic or
             * sorting by value.
             */
            private String amount;

            public String getCreate_time() {
                return create_time;
            }
            public String getTitle() {
                return title;
            }
            public String getMark() {
                return mark;
            }
            public String getAmount() {
                return amount;
            }
        }
    }
}
