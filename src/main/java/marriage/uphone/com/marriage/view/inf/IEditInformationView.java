/*
 * Extends IBaseView with four parameterless void methods that every implementing view must define.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IEditInformationView extends IBaseView {
    void modifyNickname();
    void modifyAge();
    void modifInformation();
    void modifySex();
}
