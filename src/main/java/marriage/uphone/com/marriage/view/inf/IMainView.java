/*
 * Extends IBaseView with four void methods: two take four Strings each, and two take no arguments.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IMainView extends IBaseView {
    void uploadAddress(String province, String cityName, String country, String address);

    void getDurationByUserId(String startTime,String endTime,String hostUserId,String searche);

    void getPopupAdvert();
    void showLoginDialog();
}
