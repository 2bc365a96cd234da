/*
 * Four presenter callbacks for a request's stages, each keyed by an int method code.
 */
package marriage.uphone.com.marriage.base;

public interface IBasePresenter<T> {

    void prepareRequest(int method);
    void requestSucceed(int method, T t);
    void requestError(int method,Throwable t);
    void requestCompleted(int method);

}
