package marriage.uphone.com.marriage.widget.wheel;

/**
 * Interface describes adapter to provide data to wheel view
 */
public interface WheelAdapter {

	/**
	 * @return total items count in adapter.
	 */
	int getItemsCount();
	
	/**
	 * @param index the item index.
	 * @return item title.
	 */
	String getItem(int index);

    /**
     * @return the max length of label header
     */
    int getMaximumLength();
}
