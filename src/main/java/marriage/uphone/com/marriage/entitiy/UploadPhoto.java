/*
 * Holds the upload answer, whose data carries the whole album as PhotoList items, the type that
 * Photo and PersonalCenter use.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * The album after an upload.
 */
public class UploadPhoto {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PhotoList> user_photo;

        public List<PhotoList> getUser_photo() {
            return user_photo;
        }
    }
}
