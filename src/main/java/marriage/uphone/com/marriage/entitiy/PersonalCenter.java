/*
 * Holds the mine page, nested as data, which has the user and a service_customer string. The user
 * carries profile figures, a message count and the album.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * The "mine" page: the user and the customer service contact.
 */
public class PersonalCenter {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        /**
         * service_customer sits beside user, not inside it, so it is read as
         * getData().getService_customer().
         */
        private String service_customer;

        public UserBean getUser() {
            return user;
        }
        public String getService_customer() {
            return service_customer;
        }

        public static class UserBean {
            private String nickname;
            private String head_photo;
            private int age;
            private int gender;
            private int credit;
            private int dating_rate;
            private int is_vip;
            /**
             * message_count is an int and reads 0 when the JSON omits it, since the reader leaves
             * the default.
             */
            private int message_count;
            /**
             * The album uses PhotoList, the same type as Photo and UploadPhoto, so items from any
             * of the three can share one list.
             */
            private List<PhotoList> user_photo;

            public String getNickname() {
                return nickname;
            }
            public String getHead_photo() {
                return head_photo;
            }
            public int getAge() {
                return age;
            }
            public int getGender() {
                return gender;
            }
            public int getCredit() {
                return credit;
            }
            public int getDating_rate() {
                return dating_rate;
            }
            public int getIs_vip() {
                return is_vip;
            }
            public int getMessage_count() {
                return message_count;
            }
            public List<PhotoList> getUser_photo() {
                return user_photo;
            }
        }
    }
}
