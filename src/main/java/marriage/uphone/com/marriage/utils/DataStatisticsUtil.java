/*
 * Sends named usage events to the server through DataStatisticsPresenter, with a lazily created
 * single instance acting as the presenter's view. The view callbacks are empty, so results and
 * errors are ignored.
 */
package marriage.uphone.com.marriage.utils;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.presenter.DataStatisticsPresenter;
import marriage.uphone.com.marriage.request.DataStatisticsRequest;
import marriage.uphone.com.marriage.view.inf.IDataStatisticsView;

/**
 *@Function 数据统计
 */
public class DataStatisticsUtil implements IDataStatisticsView {
    //event
    //首页 banner点击
    public static final String EVENT_BANNER_CLICK_NUM = "bannerClickNum";

    //观看视频
    public static final String EVENT_VOD_WATCH_NUM = "vodWatchNum";

    private static final int REQUEST_DATA_STATISTICS = 1;

    private static DataStatisticsUtil dataStatisticsUtil;

    /**
     * The presenter is bound to this instance, which receives its callbacks.
     */
    private DataStatisticsPresenter presenter = new DataStatisticsPresenter(this);

    private DataStatisticsUtil() {

    }

    private static DataStatisticsUtil getDataStatisticsUtil() {
        // Created on the first call and reused afterwards.
        if (dataStatisticsUtil == null) {
            dataStatisticsUtil = new DataStatisticsUtil();
        }
        return dataStatisticsUtil;
    }

    /**
     * Static entry point, taking one of the EVENT_ constants or any other event name.
     */
    public static void dataStatistic(String eventName) {
        getDataStatisticsUtil().dataStatistics(eventName);
    }

    public void dataStatistics(String eventName) {
        int userId = UserDataUtils.getUserId(MyApplication.getContext());
        // A user id of zero or below means no user is known, so the event is dropped without a
        // request.
        if (userId > 0) {
            DataStatisticsRequest dataStatisticsRequest = new DataStatisticsRequest(eventName, userId);
            presenter.dataStatistic(dataStatisticsRequest, REQUEST_DATA_STATISTICS);
        }
    }

    @Override
    public void prepareRequest(int requestType) {

    }

    @Override
    public void loadDataSucceed(int requestType, Object object) {

    }

    @Override
    public void loadDataError(int requestType, Throwable t) {

    }

    @Override
    public void loadCompleted(int requestType) {

    }
}
