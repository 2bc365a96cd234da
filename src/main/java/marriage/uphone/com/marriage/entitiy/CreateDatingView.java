package marriage.uphone.com.marriage.entitiy;

/**
 * What the create-dating form needs to know about the user.
 */
public class CreateDatingView extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int gender;
        private int use_privilege;

        public int getGender() {
            return gender;
        }
        public int getUse_privilege() {
            return use_privilege;
        }
    }
}
