/*
 * Extends IBaseView with two parameterless void methods, getFlutter and setFlutter.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface ISettingsView extends IBaseView {
    void getFlutter();

    void setFlutter();
}
