/*
 * Holds the users who like the current user: data has a list of ListBean rows with the same
 * profile figures as a quick-match card, less similarity.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * Users who like me.
 */
public class QuickMatchLikeMe {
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
             * user_id is an int, as in QuickMatch, so these rows can be compared with quick-match
             * cards directly.
             */
            private int user_id;
            private String nickname;

            /**
             * The fields below this getter are declared after it; Gson reads fields by name, so
             * their place in the class does not matter.
             */
            public int getUser_id() {
                return user_id;
            }
            private String head_photo;
            private int gender;
            private int age;
            private int height;
            private double distance;
            private int is_vip;
            private int credit;
            private int photo_count;

            public String getNickname() {
                return nickname;
            }
            public String getHead_photo() {
                return head_photo;
            }
            public int getGender() {
                return gender;
            }
            public int getAge() {
                return age;
            }
            public int getHeight() {
                return height;
            }
            public double getDistance() {
                return distance;
            }
            public int getIs_vip() {
                return is_vip;
            }
            public int getCredit() {
                return credit;
            }
            public int getPhoto_count() {
                return photo_count;
            }
        }
    }
}
