/*
 * Reads a page of comments under data.list. Each entry holds dcid, its author, time, text and
 * nested replies. Because it extends BaseEntity, the status and msg envelope can be checked before
 * data is read. Replies reuse the top-level UserBean type for both the writer and the user
 * addressed.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * Comments of a dating, each with its replies.
 */
public class CommentList extends BaseEntity {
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
             * dcid is the only id in this structure, so a reply can be tied to a thread only
             * through its enclosing entry.
             */
            private int dcid;
            private UserBean user;
            private String create_time;
            private String content;
            private List<CommentListBean> comment_list;

            public int getDcid() {
                return dcid;
            }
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
             * A reply carries just its text and two users; it has no time or id of its own.
             */
            public static class CommentListBean {
                private String content;
                private UserBean user;
                /**
                 * The user the reply is addressed to; it shares the UserBean type with the writer.
                 */
                private UserBean to_user;

                public String getContent() {
                    return content;
                }
                public UserBean getUser() {
                    return user;
                }
                public UserBean getTo_user() {
                    return to_user;
                }
            }
        }
    }
}
