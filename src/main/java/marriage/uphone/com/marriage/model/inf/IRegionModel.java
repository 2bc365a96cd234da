/*
 * Declares one void call, getAreas, that takes a RegionRequest, a request code and the active
 * presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.RegionRequest;

/**
 * 获取地区列表
 */

public interface IRegionModel extends IBaseModel {
    public void getAreas(RegionRequest mRegionRequest, int requestCode, IBasePresenter activePresenter);
}
