/*
 * Asks for ranking online states of the given type.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.VIPUtil;

/**
 * 排行榜在线状态
 */
public class RankingOnlineStateRequest extends BaseRequest {
    public RankingOnlineStateRequest(String type) {
        getFiledMap().put("type", type);
        // vip=1 is added only when the channel has VIP enabled and the user has not bought it; in
        // every other case the field is absent.
        if (VIPUtil.getVIPOfChannel(MyApplication.getContext()) && !VIPUtil.isBuyVIP(MyApplication.getContext())) {
            //是不是买了VIP
            getFiledMap().put("vip", "1");
        }

    }

}
