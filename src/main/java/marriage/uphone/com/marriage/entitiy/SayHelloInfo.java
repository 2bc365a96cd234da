/*
 * Holds one received greeting, nested as data, then info. info has the sender as a UserBean, the
 * message content, and lat and lon; the UserBean carries the sender's photo, nickname and profile
 * figures.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * A greeting received, with where it was sent from.
 */
public class SayHelloInfo {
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
            /**
             * user stays null if the JSON has no user object, so check it before reading the
             * sender.
             */
            private UserBean user;
            private String content;
            /**
             * lat and lon are doubles that default to 0 when absent, so a point at 0,0 cannot be
             * told apart from a missing one.
             */
            private double lat;
            private double lon;

            public UserBean getUser() {
                return user;
            }
            public String getContent() {
                return content;
            }
            public double getLat() {
                return lat;
            }
            public double getLon() {
                return lon;
            }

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
