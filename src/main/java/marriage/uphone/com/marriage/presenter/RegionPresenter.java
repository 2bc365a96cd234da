/*
 * Presenter for a region view (IRegionView, typed with RegionBean). getRegionList sends a
 * RegionRequest and the caller's where code to the RegionModel's getAreas call, passing this
 * presenter along, and unSubscribe releases that model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.RegionBean;
import marriage.uphone.com.marriage.model.RegionModel;
import marriage.uphone.com.marriage.model.inf.IRegionModel;
import marriage.uphone.com.marriage.request.RegionRequest;
import marriage.uphone.com.marriage.view.inf.IRegionView;

public class RegionPresenter extends BasePresenterImpl<IRegionView, RegionBean> {
    private IRegionModel regionModel = new RegionModel();

    public RegionPresenter(IRegionView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        regionModel.unSubscribe();
    }

    public void getRegionList(RegionRequest request, int where){
        regionModel.getAreas(request,where,this);
    }
}
