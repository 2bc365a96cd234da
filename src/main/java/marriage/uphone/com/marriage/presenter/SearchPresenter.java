/*
 * Backs a search screen with two models. Searching users, fetching labels and picking a random
 * anchor go to the search model. Follow lists and follow or unfollow actions go to the
 * follow-and-fans model. Every method forwards its arguments unchanged, plus the presenter itself,
 * and unSubscribe releases both models.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.SearchBean;
import marriage.uphone.com.marriage.model.FollowAndFansModel;
import marriage.uphone.com.marriage.model.SearchModel;
import marriage.uphone.com.marriage.model.inf.IFollowAndFansModel;
import marriage.uphone.com.marriage.model.inf.ISearchModel;
import marriage.uphone.com.marriage.request.FollowAndFansRequest;
import marriage.uphone.com.marriage.request.FollowOrRemoveRequest;
import marriage.uphone.com.marriage.request.SearchRequest;
import marriage.uphone.com.marriage.view.inf.ISearchView;

public class SearchPresenter extends BasePresenterImpl<ISearchView, SearchBean> {
    private ISearchModel searchModel;
    private IFollowAndFansModel followAndFansModel;

    public SearchPresenter(ISearchView isearchview) {
        super(isearchview);
        searchModel = new SearchModel();
        followAndFansModel = new FollowAndFansModel();
    }

    @Override
    public void unSubscribe() {
        // This is the only place the presenter releases its models, so any model field added to
        // the class must be released here as well.
        searchModel.unSubscribe();
        followAndFansModel.unSubscribe();
    }

    public void searchUser(SearchRequest request,int responseCode){
        searchModel.searchUser(request,responseCode, this);
    }

    /**
     * Unlike the other calls, getLabels and randomAnchor take no request object, only the response
     * code.
     */
    public void getLabels(int responseCode){
        searchModel.getLabels(responseCode, this);
    }

    public void randomAnchor(int responseCode){
        searchModel.randomAnchor(responseCode, this);
    }

    public void getFollowAndFans(FollowAndFansRequest request, int responseCode){
        followAndFansModel.getFollowAndFans(request, responseCode, this);
    }

    public void followOrRemove(FollowOrRemoveRequest request, int responseCode){
        followAndFansModel.followOrRemove(request, responseCode, this);
    }
}
