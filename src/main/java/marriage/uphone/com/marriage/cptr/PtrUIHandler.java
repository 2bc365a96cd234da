package marriage.uphone.com.marriage.cptr;

import marriage.uphone.com.marriage.cptr.indicator.PtrIndicator;

/**
 * 上拉下拉的uI进度条状态改变
 *
 */
public interface PtrUIHandler {

    /**
     * 进度条的位置修改为0（置空）
     */
    void onUIReset(PtrFrameLayout frame);

    /**
     * 进度条准备更新
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * 开始更新
     */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * 结束更新
     */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     *状态改变
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);

}
