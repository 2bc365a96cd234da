/*
 * Single-method callback that receives an int position.
 */
package marriage.uphone.com.marriage.inteface;

public interface OnItemClick {
    void onClick(int position);
}
