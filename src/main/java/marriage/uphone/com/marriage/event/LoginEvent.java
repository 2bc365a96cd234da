/*
 * Wraps a single int, isSetPwd, set by the constructor and read directly.
 */
package marriage.uphone.com.marriage.event;

public class LoginEvent {
    public int isSetPwd;

    public LoginEvent(int isSetPwd) {
        this.isSetPwd = isSetPwd;
    }
}
