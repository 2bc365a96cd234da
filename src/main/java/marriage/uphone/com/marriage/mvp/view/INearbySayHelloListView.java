/*
 * Delivers a SayHelloList when the list loads, or an error string on failure.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.SayHelloList;

public interface INearbySayHelloListView extends IView {

    void sayHelloListCorrect(SayHelloList sayHelloList);
    void sayHelloListError(String str);
}
