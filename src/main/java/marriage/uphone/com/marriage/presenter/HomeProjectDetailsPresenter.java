/*
 * Drives the project details view through one home model, forwarding requests for the details, a
 * random top list and the home banner list. Two of these calls match HomePresenter's, but they run
 * on this presenter's own HomeModel instance, and unSubscribe releases only that instance.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.model.HomeModel;
import marriage.uphone.com.marriage.model.inf.IHomeModel;
import marriage.uphone.com.marriage.request.BannerRequest;
import marriage.uphone.com.marriage.request.HomeProjectDetailsRequest;
import marriage.uphone.com.marriage.request.HomeTopListRequset;
import marriage.uphone.com.marriage.view.inf.IHomeDetailsView;

/**
 * The second type argument here is IBaseModel rather than a bean class as in the other presenters.
 */
public class HomeProjectDetailsPresenter extends BasePresenterImpl<IHomeDetailsView,IBaseModel> {

    private IHomeModel homeModel = new HomeModel();
    public HomeProjectDetailsPresenter(IHomeDetailsView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        homeModel.unSubscribe();
    }

    /***
     * 视频详情
     * @param request
     * @param code
     */
    public void getHomeProjectDetails(HomeProjectDetailsRequest request,int code){
        homeModel.getHomeProjectDetails(request,code,this);
    }

    /**
     * 随机推荐列表
     */
    public void getRandomTopList(HomeTopListRequset request,int code){
        // Forwards the request and code unchanged to the same model as the other two methods.
        homeModel.getRandomTopList(request,code,this);
    }

    /**
     *  首页轮播大图
     */
    public void getHomeBannerList(BannerRequest request,int code){
        homeModel.getHomeBannerList(request,code,this);
    }
}
