/*
 * Reads a list of replies to the user's comments, extending BaseEntity for status and msg. Each
 * reply holds dcid, the replier, time, text and a short view of the dating it belongs to. A reply
 * object and everything nested in it can be serialized.
 */
package marriage.uphone.com.marriage.entitiy;

import java.io.Serializable;
import java.util.List;

/**
 * Replies to the user's comments, with the dating each one belongs to.
 */
public class CommentReply extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Java serialization walks the whole object graph, which is why UserBean and DatingBean
         * implement Serializable too. A new field whose type is not serializable would make
         * writing a ListBean fail with NotSerializableException.
         */
        public static class ListBean implements Serializable {
            private int dcid;
            private UserBean user;

            public int getDcid() {
                return dcid;
            }
            /**
             * These fields sit after getDcid, but declaration order has no effect on the class.
             */
            private String create_time;
            private String content;
            private DatingBean dating;

            public UserBean getUser() {
                return user;
            }
            public String getCreate_time() {
                return create_time;
            }
            public String getContent() {
                return content;
            }
            public DatingBean getDating() {
                return dating;
            }

            public static class UserBean implements Serializable {
                private String head_photo;
                private String nickname;

                public String getHead_photo() {
                    return head_photo;
                }
                public String getNickname() {
                    return nickname;
                }
            }

            /**
             * A minimal view of the dating: one photo and its text, with no id.
             */
            public static class DatingBean implements Serializable {
                private String head_photo;
                private String content;

                public String getHead_photo() {
                    return head_photo;
                }
                public String getContent() {
                    return content;
                }
            }
        }
    }
}
