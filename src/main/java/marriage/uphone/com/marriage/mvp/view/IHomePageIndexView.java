/*
 * Delivers a HomePage when the index request succeeds, or an error string.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.HomePage;

public interface IHomePageIndexView extends IView {

    void indextCorrect(HomePage homePage);
    void indextError(String str);
}
