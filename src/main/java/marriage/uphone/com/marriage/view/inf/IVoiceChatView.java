/*
 * Extends IBaseView with nine void methods that take a String, an int, a long call time or an
 * EnjoyBean.Data payload, except skipClearingPage, which takes nothing.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.bean.EnjoyBean;

public interface IVoiceChatView extends IBaseView {
    void updateGiftPanelBalance(String balance);

    void updateDiamond(String diamond);

    void updateHeart(int heartbeat);

    void updateCallTime(long callTime);

    void updateVideoCallReqState(int state);

    void skipClearingPage();

    void showBuyerAnim(EnjoyBean.Data data);

    void showAlertDialog(String message);

    void showRechargeTips(String tips);
}
