/*
 * Reads one page of the home feed under data.list, each entry being a dating with its inviter's
 * profile, text, place, times, distance, counters, the viewer's flags and photos. It does not
 * extend BaseEntity, so status and msg are not readable through it.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * A page of the home feed of datings.
 */
public class HomePage {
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
             * A String here, unlike the int dating_id in DatingOthers, so convert it before mixing
             * ids from both.
             */
            private String dating_id;
            private UserBean user;
            private String title;
            private String content;
            private String address;
            private String dating_time;
            private String create_time;
            /**
             * Distance from the server as a double; no unit or rounding is applied here.
             */
            private double distance;
            /**
             * Counters are ints, and this class has no setters, so changing them on screen means
             * keeping separate state or reloading the page.
             */
            private int comment_count;
            private int good_count;
            /**
             * is_good and is_join are int flags for the viewing user; their values are not defined
             * here.
             */
            private int is_good;
            private int is_join;
            private int inviter_dating_rate;
            /**
             * Null if the entry arrives without a photo list.
             */
            private List<String> photo_list;

            public String getDating_id() {
                return dating_id;
            }
            public UserBean getUser() {
                return user;
            }
            public String getTitle() {
                return title;
            }
            public String getContent() {
                return content;
            }
            public String getAddress() {
                return address;
            }
            public String getDating_time() {
                return dating_time;
            }
            public String getCreate_time() {
                return create_time;
            }
            public double getDistance() {
                return distance;
            }
            public int getComment_count() {
                return comment_count;
            }
            public int getGood_count() {
                return good_count;
            }
            public int getIs_good() {
                return is_good;
            }
            public int getIs_join() {
                return is_join;
            }
            public int getInviter_dating_rate() {
                return inviter_dating_rate;
            }
            public List<String> getPhoto_list() {
                return photo_list;
            }

            /**
             * Same six fields as DatingInfo's UserBean in a different order, but a separate type,
             * so the two cannot be used in place of each other.
             */
            public static class UserBean {
                private String nickname;
                private String head_photo;
                private int gender;
                private int age;
                private int is_vip;
                private int credit;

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
                public int getIs_vip() {
                    return is_vip;
                }
                public int getCredit() {
                    return credit;
                }
            }
        }
    }
}
