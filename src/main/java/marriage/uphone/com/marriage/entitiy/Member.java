/*
 * Reads the VIP purchase screen's data: the list of plans, the VIP time left as text, and the
 * wallet balance as text. Each plan holds an int id, a name and a price string.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * VIP plans, the VIP time left and the wallet balance.
 */
public class Member {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VipListBean> list;
        private String vip_have_time;
        /**
         * Text, as in Burse, so parse it before comparing it with a plan price.
         */
        private String burse;

        public List<VipListBean> getList() {
            return list;
        }
        public String getVip_have_time() {
            return vip_have_time;
        }
        public String getBurse() {
            return burse;
        }

        public static class VipListBean {
            private int vip_id;
            private String name;
            /**
             * A price string that must be parsed before comparing it with burse.
             */
            private String price;

            public int getVip_id() {
                return vip_id;
            }
            public String getName() {
                return name;
            }
            public String getPrice() {
                return price;
            }
        }
    }
}
