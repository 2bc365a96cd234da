/*
 * Delivers a PersonalCenter from the index request, or an error string.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.PersonalCenter;

public interface IPersonalCenterView extends IView {

    void indexCorrect(PersonalCenter personalCenter);

    void indexError(String str);
}
