/*
 * Holds the answer to login or registration: data has user_id and token as strings, on top of what
 * BaseEntity carries.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * Answer to login, registration and password reset.
 */
public class Register extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String token;

        public String getUser_id() {
            return user_id;
        }
        public String getToken() {
            return token;
        }
    }
}
