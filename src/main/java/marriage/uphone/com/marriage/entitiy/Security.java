/*
 * Holds the security card shop: data has count, the number of cards held, beside a list of
 * packages, each with security_id, name, price and give_vip_months.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * Security card packages on sale and the number of cards the user holds.
 */
public class Security {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int security_id;
            private String name;
            /**
             * price is kept as text, as sent.
             */
            private String price;
            /**
             * give_vip_months is an int and reads 0 when the package gives none or the field is
             * absent.
             */
            private int give_vip_months;

            public int getSecurity_id() {
                return security_id;
            }
            public String getName() {
                return name;
            }
            public String getPrice() {
                return price;
            }
            public int getGive_vip_months() {
                return give_vip_months;
            }
        }
    }
}
