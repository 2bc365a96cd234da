/*
 * Three outcome pairs: loading SayHelloInfo, loading NearbyReplyView, and sending the nearby
 * reply. The reply's success comes back as an untyped Object.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.NearbyReplyView;
import marriage.uphone.com.marriage.entitiy.SayHelloInfo;

public interface INearbySayHelloInfoView extends IView {

    void sayHelloInfoCorrect(SayHelloInfo sayHelloInfo);
    void sayHelloInfoError(String str);

    void nearbyReplyViewCorrect(NearbyReplyView nearbyReplyView);
    void nearbyReplyViewError(String str);

    void nearbyReplyCorrect(Object object);
    void nearbyReplyError(String str);
}
