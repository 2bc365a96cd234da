/*
 * Holds permission name strings as constants, one platform permission and three scoped under the
 * app's own package prefix, so code can reuse them without retyping the literals.
 */
package marriage.uphone.com.marriage;

public final class Manifest {
  public static final class permission {
    public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

    public static final String JPUSH_MESSAGE = "marriage.uphone.com.marriage.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "marriage.uphone.com.marriage.permission.MIPUSH_RECEIVE";

    public static final String RECEIVE_MSG = "marriage.uphone.com.marriage.permission.RECEIVE_MSG";
  }
}
