/*
 * Callback taking a position plus a second int argument, sd.
 */
package marriage.uphone.com.marriage.interfaces;

public interface OnItem {
    void onItem(int position,int sd);
}
