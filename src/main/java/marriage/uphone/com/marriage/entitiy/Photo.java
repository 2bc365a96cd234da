/*
 * Holds the album page: data has the head photo, the beauty score and the album as PhotoList
 * items, the same type that PersonalCenter and UploadPhoto return.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * The user's album with head photo and beauty score.
 */
public class Photo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_photo;
        private int beauty;
        private List<PhotoList> user_photo;

        public String getHead_photo() {
            return head_photo;
        }
        public int getBeauty() {
            return beauty;
        }
        public List<PhotoList> getUser_photo() {
            return user_photo;
        }
    }
}
