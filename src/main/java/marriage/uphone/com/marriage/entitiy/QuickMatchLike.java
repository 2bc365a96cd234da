package marriage.uphone.com.marriage.entitiy;

/**
 * Answer to a like: status 2 = matched, 3 = VIP needed. target_id, the liked user's id, is added
 * by the model, as the answer does not name the user.
 */
public class QuickMatchLike extends BaseEntity {
    private DataBean data;
    private String target_id;

    public String getTarget_id() {
        return target_id;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String my_head_photo;
        private String like_head_photo;

        public String getMy_head_photo() {
            return my_head_photo;
        }
        public String getLike_head_photo() {
            return like_head_photo;
        }
    }
}
