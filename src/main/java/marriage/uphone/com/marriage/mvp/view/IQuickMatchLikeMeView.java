/*
 * Loads QuickMatchLikeMe results and sends likes. The like pair has exactly the signatures of
 * IQuickMatchIdexView, so one class can implement both.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.QuickMatchLike;
import marriage.uphone.com.marriage.entitiy.QuickMatchLikeMe;

public interface IQuickMatchLikeMeView extends IView {

    void likeMeCorrect(QuickMatchLikeMe likeMe);
    void likeMeError(String str);


    void likeCorrect(QuickMatchLike quickMatchLike);
    void likeError(String str);


}
