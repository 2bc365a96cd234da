/*
 * Declares an empty public class with no members.
 */
package marriage.uphone.com.marriage.widget;

public class ImageLoader {
}
