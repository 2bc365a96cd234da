/*
 * Holds one dating under data.info, seen from the message side. It covers text, place with
 * coordinates, time, type, fee and security settings, status, and one bean for each side. Unlike
 * DatingInfo, time and coordinates are typed differently and both users carry clock-in and
 * appraisal fields. It does not extend BaseEntity.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * A dating seen by its inviter (user1) or invitee (user2); dating_time is in seconds.
 */
public class MessageDatingInfo {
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
            private String title;
            private String content;
            private String address;
            /**
             * lon and lat are strings, so they must be parsed to numbers before use on a map.
             */
            private String lon;
            private String lat;
            /**
             * A long of seconds here, while DatingInfo keeps dating_time as text, so the two
             * cannot be copied across directly.
             */
            private long dating_time;
            private int dating_type;
            private String fee_type;
            private int need_security;
            /**
             * The level asked for and the level held are both strings, while security_count is an
             * int.
             */
            private String need_security_level;
            private String security_level;
            private int security_count;
            private int use_privilege;
            /**
             * The dating's own status with display text in status_name; no envelope status exists
             * in this class.
             */
            private int status;
            private String status_name;
            /**
             * An int flag whose values are not defined here.
             */
            private int is_dating;
            private User1Bean user1;
            private User2Bean user2;

            public String getTitle() {
                return title;
            }
            public String getContent() {
                return content;
            }
            public String getAddress() {
                return address;
            }
            public String getLon() {
                return lon;
            }
            public String getLat() {
                return lat;
            }
            public long getDating_time() {
                return dating_time;
            }
            public int getDating_type() {
                return dating_type;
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
            public int getSecurity_count() {
                return security_count;
            }
            public int getUse_privilege() {
                return use_privilege;
            }
            public int getStatus() {
                return status;
            }
            public String getStatus_name() {
                return status_name;
            }
            public int getIs_dating() {
                return is_dating;
            }
            public User1Bean getUser1() {
                return user1;
            }
            public User2Bean getUser2() {
                return user2;
            }

            /**
             * The user1 side. Its fields match User2Bean exactly, but the types differ, so code
             * written for one does not accept the other.
             */
            public static class User1Bean {
                private String head_photo;
                private String nickname;
                /**
                 * Kept as a string, unlike dating_time above, which is a long.
                 */
                private String inviter_clock_time;
                private int inviter_appraise;

                public String getHead_photo() {
                    return head_photo;
                }
                public String getNickname() {
                    return nickname;
                }
                public String getInviter_clock_time() {
                    return inviter_clock_time;
                }
                public int getInviter_appraise() {
                    return inviter_appraise;
                }
            }

            /**
             * The user2 side. It also uses fields named inviter_clock_time and inviter_appraise,
             * so read them from this bean to get user2's values.
             */
            public static class User2Bean {
                private String head_photo;
                private String nickname;
                private String inviter_clock_time;
                private int inviter_appraise;

                public String getHead_photo() {
                    return head_photo;
                }
                public String getNickname() {
                    return nickname;
                }
                public String getInviter_clock_time() {
                    return inviter_clock_time;
                }
                public int getInviter_appraise() {
                    return inviter_appraise;
                }
            }
        }
    }
}
