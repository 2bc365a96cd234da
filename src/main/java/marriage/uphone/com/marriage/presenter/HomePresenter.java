/*
 * Sends the home screen's four requests to one shared home model: the project list, project
 * details, scrolling banners and floating banners. Each request goes with the caller's code and
 * this presenter, and unSubscribe releases that model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.HomeModel;
import marriage.uphone.com.marriage.model.inf.IHomeModel;
import marriage.uphone.com.marriage.request.BannerRequest;
import marriage.uphone.com.marriage.request.HomeProjectDetailsRequest;
import marriage.uphone.com.marriage.request.HomeProjectRequest;
import marriage.uphone.com.marriage.view.inf.IHomeView;

/**
 * 获取首页视频列表
 */
public class HomePresenter extends BasePresenterImpl<IHomeView, BaseBean> {

    /**
     * One model handles all four requests, so a single unSubscribe call releases it for every one
     * of them.
     */
    private IHomeModel homeModel = new HomeModel();
    public HomePresenter(IHomeView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        homeModel.unSubscribe();
    }

    public void getHomeProjects(HomeProjectRequest homeProjectRequest,int code){
        // No paging or checks happen here, and the request is forwarded as the view built it.
        homeModel.getHomeProjects(homeProjectRequest,code,this);
    }

    /**
     * 首页视频详情
     */
    public void getHomeProjectDetails(HomeProjectDetailsRequest request,int code){
        homeModel.getHomeProjectDetails(request,code,this);
    }

    /**
     * 获取首页滚动banner
     */
    public void getHomeBannerList(BannerRequest request,int code){
        // getHomeBannerList and getSuspendBannerList take the same BannerRequest type but call
        // different model methods.
        homeModel.getHomeBannerList(request,code,this);
    }

    /**
     * 获取首页悬浮banner
     */
    public void getSuspendBannerList(BannerRequest request,int code){
        homeModel.getSuspendBannerList(request,code,this);
    }
}
