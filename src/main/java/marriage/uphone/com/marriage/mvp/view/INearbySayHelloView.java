/*
 * Two outcome pairs: loading SayHello data, then sending the sayHello request, whose success
 * result is untyped.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.SayHello;

public interface INearbySayHelloView extends IView {

    void sayHelloViewCorrect(SayHello sayHello);
    void sayHelloViewError(String str);

    void sayHelloCorrect(Object object);
    void sayHelloError(String str);

}
