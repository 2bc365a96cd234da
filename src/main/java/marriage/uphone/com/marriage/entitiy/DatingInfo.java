/*
 * Holds the full detail of one dating under data.info, extending BaseEntity for status and msg. It
 * covers the inviter's profile, text, place, times, fee and security settings, counters, the
 * viewer's own flags and a photo list. Yes/no states are ints rather than booleans, and their
 * values are not defined here. No dating id is held, so the caller must keep the id used to ask
 * for it.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * Details of one dating seen from the home page.
 */
public class DatingInfo extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private UserBean user;
            private String title;
            private String content;
            private String address;
            /**
             * dating_time and create_time are text here, while MessageDatingInfo holds dating_time
             * as a long.
             */
            private String dating_time;
            private String create_time;
            /**
             * A double whose unit is not stated in this class.
             */
            private double distance;
            private String fee_type;
            /**
             * need_security is an int flag, while the required level beside it is a string.
             */
            private int need_security;
            private String need_security_level;
            private String security_level;
            private int use_privilege;
            /**
             * An int from the server, with no scale shown here.
             */
            private int inviter_dating_rate;
            private int good_count;
            private int comment_count;
            /**
             * is_good and is_join are int flags about the viewing user, not about the inviter.
             */
            private int is_good;
            private int is_join;
            /**
             * Null if the answer has no photo list, so callers should check before asking for its
             * size.
             */
            private List<String> photo_list;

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
            public String getFee_type() {
                return fee_type;
            }
            public int getNeed_security() {
                return need_security;
            }
            public String getNeed_security_level() {
                return need_security_level;
            }
            public String getSecurity_level() {
                return security_level;
            }
            public int getUse_privilege() {
                return use_privilege;
            }
            public int getInviter_dating_rate() {
                return inviter_dating_rate;
            }
            public int getGood_count() {
                return good_count;
            }
            public int getComment_count() {
                return comment_count;
            }
            public int getIs_good() {
                return is_good;
            }
            public int getIs_join() {
                return is_join;
            }
            public List<String> getPhoto_list() {
                return photo_list;
            }

            /**
             * The inviter's profile, with a VIP flag and a credit value as ints.
             */
            public static class UserBean {
                private String head_photo;
                private String nickname;
                private int gender;
                private int age;
                private int is_vip;
                private int credit;

                public String getHead_photo() {
                    return head_photo;
                }
                public String getNickname() {
                    return nickname;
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
