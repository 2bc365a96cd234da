/*
 * Four view callbacks for a load's stages, each keyed by an int action code.
 */
package marriage.uphone.com.marriage.base;

public interface IBaseView<T> {
    void prepareRequest(int action);

    void loadDataSucceed(int action, T t);

     void loadDataError(int action, Throwable t);
     void loadCompleted(int action);


}
