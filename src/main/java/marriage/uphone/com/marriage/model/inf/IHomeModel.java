/*
 * Contract for home-screen data: a random top list, two banner lists, the project list and one
 * project's details, each call carrying the caller's request code and presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.BannerRequest;
import marriage.uphone.com.marriage.request.HomeProjectDetailsRequest;
import marriage.uphone.com.marriage.request.HomeProjectRequest;
import marriage.uphone.com.marriage.request.HomeTopListRequset;

public interface IHomeModel extends IBaseModel {
    void getRandomTopList(HomeTopListRequset request, int requestCode, IBasePresenter iBasePresenter);
    /**
     * The home and suspend banner lists both take BannerRequest, so the method called, not the
     * request, decides which list is wanted.
     */
    void getHomeBannerList(BannerRequest request, int requestCode, IBasePresenter iBasePresenter);
    void getHomeProjects(HomeProjectRequest request, int requestCode, IBasePresenter iBasePresenter);
    /**
     * The details call uses its own request class, apart from the HomeProjectRequest used by the
     * listing call.
     */
    void getHomeProjectDetails(HomeProjectDetailsRequest request, int requestCode, IBasePresenter iBasePresenter);
    void getSuspendBannerList(BannerRequest request, int requestCode, IBasePresenter iBasePresenter);
}
