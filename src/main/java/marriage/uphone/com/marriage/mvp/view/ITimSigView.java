/*
 * Success and failure callbacks for getTimSig. The success result arrives as an Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface ITimSigView extends IView {

    void  getTimSigCorrect(Object object);
    void getTimSigError(String str);


}
