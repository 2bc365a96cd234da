/*
 * Holds the list of received greetings: data has ListBean rows, and each row has nshid, content
 * and a short UserBean with a photo and a nickname.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * Greetings received.
 */
public class SayHelloList {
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
             * nshid is the only per-row id here; the sender has no id in this answer.
             */
            private int nshid;
            private String content;
            private UserBean user;

            public int getNshid() {
                return nshid;
            }

            public String getContent() {
                return content;
            }
            public UserBean getUser() {
                return user;
            }

            /**
             * This UserBean is slimmer than the one in SayHelloInfo and has only the head photo
             * and nickname.
             */
            public static class UserBean {
                private String head_photo;
                private String nickname;

                public String getHead_photo() {
                    return head_photo;
                }
                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
