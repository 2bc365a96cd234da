/*
 * Extends IBaseView with eleven void methods: nine setters take Strings or ints, with
 * setFollowAndFansNum taking two ints and setUserAgeAndSex taking two Strings, and two show
 * methods take no arguments.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IProfileView extends IBaseView {
    void setNickName(String nickName);

    void setShowId(String id);

    void setUserStatus(int userState);

    void setAnswerRate(int answerRate);

    void setFollowStatus(int followStatus);

    void setFollowAndFansNum(int followNum, int fansNum);

    void showPersonalProfile();

    void showOtherPersonalProfile();

    void setUserAgeAndSex(String age, String userSex);

    void setUserIntro(String intro);

    void setFunctionButton(int state);
}
