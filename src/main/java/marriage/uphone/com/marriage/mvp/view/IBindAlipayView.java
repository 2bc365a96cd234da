/*
 * Success and failure callbacks for binding Alipay. The success result arrives as a plain Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IBindAlipayView extends IView {

    void bindAlipayCorrect(Object object);
    void bindAlipayError(String str);
}
