/*
 * Extends IBaseView with six void methods, and setHeadPortrait is overloaded to take either a
 * String or an int.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IDiamondsRecordDetailsView extends IBaseView {
    void setHeadPortrait(String url);

    void setHeadPortrait(int id);

    void setNickname(String nickname);

    void showOtherPanel(int id,String str);

    void setSystemTypeUI();

    void hideOtherPanel();
}
