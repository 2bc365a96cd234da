/*
 * Holds the VIP plans: data has a list of ListBean plans, each with vip_id, name and price, plus a
 * show flag that the screen sets.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * VIP plans offered on the match and nearby screens; show marks the picked one.
 */
public class QuickMatchVip {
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
            private int vip_id;
            private String name;
            private String price;
            /**
             * show starts false on every plan. Setting it on one plan does not clear the others,
             * so the caller must do that to keep a single plan picked.
             */
            private boolean show;

            public int getVip_id() {
                return vip_id;
            }
            public String getName() {
                return name;
            }
            public String getPrice() {
                return price;
            }
            public boolean getShow() {
                return show;
            }
            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}
