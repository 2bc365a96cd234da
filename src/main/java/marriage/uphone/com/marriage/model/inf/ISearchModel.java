/*
 * Declares three void search calls. Only searchUser takes a request object; the other two need
 * just a request code and a presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.SearchRequest;

/**
 * Every call returns void.
 */
public interface ISearchModel extends IBaseModel {
    //搜索用户
    void searchUser(SearchRequest searchRequest, int requestCode, IBasePresenter activePresenter);
    //随机主播
    void randomAnchor(int requestCode, IBasePresenter activePresenter);
    //获取主题关键字
    void getLabels(int requestCode, IBasePresenter activePresenter);
}
