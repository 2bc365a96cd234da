/*
 * Holds one top-level comment under data.info: its author, time, text and the list of replies
 * beneath it. Replies carry their own author type with the same four fields as the top-level
 * author. The class does not extend BaseEntity, so the status and msg envelope is not readable
 * through it.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * One top-level comment of a dating with its replies.
 */
public class CommentInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * The comment itself, with create_time kept as text rather than a number.
         */
        public static class InfoBean {
            private UserBean user;
            private String create_time;
            private String content;
            /**
             * Null when the answer holds no replies list, so iterate only after a null check.
             */
            private List<CommentListBean> comment_list;

            public UserBean getUser() {
                return user;
            }
            public String getCreate_time() {
                return create_time;
            }
            public String getContent() {
                return content;
            }
            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            /**
             * Author of the top-level comment. Gender is a plain int whose values are not defined
             * here.
             */
            public static class UserBean {
                private String head_photo;
                private String nickname;
                private int gender;
                private int age;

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
            }

            /**
             * One reply with its author, time and text. Unlike CommentList's replies, it has no
             * field for the user being answered.
             */
            public static class CommentListBean {
                private UserBeanX user;
                private String create_time;
                private String content;

                public UserBeanX getUser() {
                    return user;
                }
                public String getCreate_time() {
                    return create_time;
                }
                public String getContent() {
                    return content;
                }

                /**
                 * Same fields as UserBean but a separate class, so an instance of one cannot be
                 * passed where the other type is expected.
                 */
                public static class UserBeanX {
                    private String head_photo;
                    private String nickname;
                    private int gender;
                    private int age;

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
                }
            }
        }
    }
}
