/*
 * Holds the share data: data has a title, an image and a url, all strings read through getters.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * The app's share link.
 */
public class ShareData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }
        public String getImg() {
            return img;
        }
        public String getUrl() {
            return url;
        }
    }
}
