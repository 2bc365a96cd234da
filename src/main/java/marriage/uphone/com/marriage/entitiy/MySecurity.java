/*
 * Holds the decoded answer for the user's security cards: data wraps a list of groups, and each
 * group has a name, a count, is_ok and its own list of cards, so a screen walks data, then list,
 * then user_security_list. The server values have only getters and are filled when the JSON answer
 * is read. choice and show, at both levels, have setters, start false and are changed by the
 * screen alone.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * The user's security cards grouped by level; choice and show are screen state.
 */
public class MySecurity extends BaseEntity {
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
            private String name;
            private int count;
            private int is_ok;
            /**
             * A group's choice is kept apart from the choice of each of its cards, and setting one
             * changes no other, so a screen that wants them in step must set both.
             */
            private boolean choice;
            private boolean show;
            private List<UserSecurityListBean> user_security_list;

            public String getName() {
                return name;
            }
            public int getCount() {
                return count;
            }
            public int getIs_ok() {
                return is_ok;
            }
            public boolean getChoice() {
                return choice;
            }
            public void setChoice(boolean choice) {
                this.choice = choice;
            }
            public boolean getShow() {
                return show;
            }
            public void setShow(boolean show) {
                this.show = show;
            }
            public List<UserSecurityListBean> getUser_security_list() {
                return user_security_list;
            }

            public static class UserSecurityListBean {
                private String usid;
                private String security_sn;
                private int security_level;
                /**
                 * amount is kept as text, so it is shown as received.
                 */
                private String amount;
                private boolean choice;

                public String getUsid() {
                    return usid;
                }
                public String getSecurity_sn() {
                    return security_sn;
                }
                public int getSecurity_level() {
                    return security_level;
                }
                public String getAmount() {
                    return amount;
                }
                public boolean getChoice() {
                    return choice;
                }
                public void setChoice(boolean choice) {
                    this.choice = choice;
                }
            }
        }
    }
}
