package marriage.uphone.com.marriage.cptr.indicator;

/**
 * How far the header of a PtrFrameLayout is pulled down (0 = hidden), and where a release starts
 * a refresh.
 */
public class PtrIndicator {
    private int currentPos;
    private int headerHeight;

    public int getCurrentPosY() {
        return currentPos;
    }

    public void setCurrentPos(int pos) {
        currentPos = pos;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /** Releasing past 1.2 header heights starts a refresh. */
    public int getOffsetToRefresh() {
        return (int) (headerHeight * 1.2f);
    }

    public boolean isInStartPosition() {
        return currentPos == 0;
    }
}
