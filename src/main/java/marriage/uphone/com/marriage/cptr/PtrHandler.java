package marriage.uphone.com.marriage.cptr;

import android.view.View;

/**
 * PtrDefaultHandler supplies only checkCanDoRefresh, so implementations must always provide
 * onRefreshBegin.
 */
public interface PtrHandler {

    /**
     * Perform refreshing data
     */
    void onRefreshBegin(PtrFrameLayout frame);

    /**
     * Check can perform refresh
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

}
