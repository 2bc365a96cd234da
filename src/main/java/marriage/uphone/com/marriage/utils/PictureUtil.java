/*
 * Builds sized variants of image URLs by adding one of the size tags below to the end of the URL.
 */
package marriage.uphone.com.marriage.utils;

public class PictureUtil {

    public static final String IMG_20 = "_20-";

    public static final String IMG_50 = "_50-";

    public static final String IMG_100 = "_100-";

    public static final String IMG_200 = "_200-";


    /**
     * Appends the size tag and then repeats the extension after the whole URL: "a/b.jpg" with
     * IMG_100 gives "a/b.jpg_100-.jpg". Null or empty input gives "". A URL with no dot past index
     * 0, or whose tail after the last dot contains none of .jpeg, .png or .jpg, is returned
     * unchanged.
     */
    public static String resize(String url, String size) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        final int point = url.lastIndexOf(".");
        if (point > 0) {
            String post = url.substring(point);
            if (post.contains(".jpeg") || post.contains(".png") || post.contains(".jpg")) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(url);
                stringBuilder.append(size);
                stringBuilder.append(post);
                return stringBuilder.toString();
            } else {
                return url;
            }
        }
        return url;
    }

}
