/*
 * Base result bean whose two fields default to -1 until set.
 */
package marriage.uphone.com.marriage.base;

public class BaseBean {

    public int resultCode = -1;
    public int itemIndex = -1;
}
