/*
 * Holds the greeting target: data has one head photo and one nickname, read through getters only.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * The user to greet.
 */
public class SayHello {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
