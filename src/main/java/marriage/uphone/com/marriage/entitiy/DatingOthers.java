/*
 * Reads a page of datings under data.list, extending BaseEntity for status and msg. Each entry
 * holds its id, title, place, time, a security flag, a status with display text, and the two
 * users' photos. The same shape serves the different lists a screen asks for.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * A page of datings: invitations from others, mine or joined.
 */
public class DatingOthers extends BaseEntity {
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
            /**
             * An int here, but HomePage holds dating_id as a String, so passing an id between the
             * two needs a conversion.
             */
            private int dating_id;
            private String title;
            private String address;
            private String dating_time;
            private int need_security;
            /**
             * Belongs to the dating entry and is separate from the envelope's status inherited
             * from BaseEntity. status_name is the text to show for it.
             */
            private int status;
            private String status_name;
            /**
             * user1 and user2 carry only a photo. Whether user2 exists for a given entry is not
             * decided here.
             */
            private UserBean user1;
            private UserBean user2;

            public int getDating_id() {
                return dating_id;
            }
            public String getTitle() {
                return title;
            }
            public String getAddress() {
                return address;
            }
            public String getDating_time() {
                return dating_time;
            }
            public int getNeed_security() {
                return need_security;
            }
            public int getStatus() {
                return status;
            }
            public String getStatus_name() {
                return status_name;
            }
            public UserBean getUser1() {
                return user1;
            }
            public UserBean getUser2() {
                return user2;
            }

            public static class UserBean {
                private String head_photo;

                public String getHead_photo() {
                    return head_photo;
                }
            }
        }
    }
}
