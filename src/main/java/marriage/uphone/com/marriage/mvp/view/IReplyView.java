/*
 * Success and failure callbacks for the reply request. The success result is untyped.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IReplyView extends IView {

    void replyCorrect(Object object);
    void replyError(String str);
}
