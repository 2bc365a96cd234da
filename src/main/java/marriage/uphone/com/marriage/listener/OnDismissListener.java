/*
 * Callback taking one loosely typed Object, so any source can pass itself.
 */
package marriage.uphone.com.marriage.listener;

public interface OnDismissListener {

	void onDismiss(Object object);

}
