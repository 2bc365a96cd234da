/*
 * Requests statistics data for an IDataStatisticsView by handing a DataStatisticsRequest, its
 * requestCode and this presenter to a DataStatisticsModel.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.DataStatisticsModel;
import marriage.uphone.com.marriage.model.inf.IDataStatisticsModel;
import marriage.uphone.com.marriage.request.DataStatisticsRequest;
import marriage.uphone.com.marriage.view.inf.IDataStatisticsView;

/**
 * 数据统计
 */
public class DataStatisticsPresenter extends BasePresenterImpl<IDataStatisticsView,BaseBean> {

    /**
     * Private and set once at construction.
     */
    private IDataStatisticsModel dataStatisticsModel = new DataStatisticsModel();

    public DataStatisticsPresenter(IDataStatisticsView iBaseView) {
        super(iBaseView);
    }

    /**
     * Only forwards; no parsing or display of the statistics happens in this class.
     */
    public void dataStatistic(DataStatisticsRequest request,int requestCode) {
        dataStatisticsModel.dataStatistic(request,requestCode,this);
    }

    @Override
    public void unSubscribe() {
        dataStatisticsModel.unSubscribe();
    }

}
