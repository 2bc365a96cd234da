/*
 * Defines the four int codes for a call request and a source-only @IntDef annotation that lets
 * lint check an annotated int is one of them.
 */
package marriage.uphone.com.marriage.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 与服务器交互的常量
 */

public class SocketConstant {

    //通信的方式
    @CallReqType
    public static final int CALL_NORMAL = 1;
    public static final int CALL_HANG_UP = 2;
    public static final int CALL_TIMEOUT = 3;
    public static final int INITIATIVE_OTHER_CALL = 4;


    /**
     * SOURCE retention keeps the check at build time only.
     */
    @IntDef({CALL_NORMAL, CALL_HANG_UP, CALL_TIMEOUT, INITIATIVE_OTHER_CALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallReqType {
    }
}
