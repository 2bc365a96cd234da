/*
 * Callback delivering a selection as a single int id.
 */
package marriage.uphone.com.marriage.listener;

public interface OnItemSelectedListener {

	void onItemSelected(int selectedId);
}
