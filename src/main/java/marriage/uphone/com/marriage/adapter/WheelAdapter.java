/*
 * Indexed item source: item count, lookup by index, and index of an item.
 */
package marriage.uphone.com.marriage.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
