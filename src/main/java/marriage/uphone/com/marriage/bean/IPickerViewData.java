/*
 * A contract for objects that give PickerView their own display text.
 */
package marriage.uphone.com.marriage.bean;

public interface IPickerViewData {

    /**
     * 作为PickerView的显示的内容
     *
     * @return PickerView显示的内容
     */
    String getPickerViewText();

}
