/*
 * Every view extends this interface. Presenters forward the model's againError outcome here.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IView {

    void againError(String str);

}
