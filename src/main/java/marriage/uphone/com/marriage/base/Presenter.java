/*
 * Abstract base that obliges every presenter subclass to implement onDestory.
 */
package marriage.uphone.com.marriage.base;

public abstract class Presenter {
    public abstract  void onDestory();
}
