/*
 * Two outcome pairs: loading a QuickMatch index, and sending a like that returns QuickMatchLike.
 * IQuickMatchLikeMeView shares the same like pair.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.QuickMatch;
import marriage.uphone.com.marriage.entitiy.QuickMatchLike;

public interface IQuickMatchIdexView extends IView {

    void indexCorrect(QuickMatch quickMatch);
    void indexError(String str);


    void likeCorrect(QuickMatchLike quickMatchLike);
    void likeError(String str);



}
