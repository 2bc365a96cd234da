/*
 * Plain holder of a chat peer's ids, nickname, images and user type, all strings.
 */
package marriage.uphone.com.marriage.bean;

public class ChatUserBean {
    public String userid;
    public String nickname;
    public String headurl;
    public String userType;
    public String gradeHeadUrl;
    public String netid;//网易ID
}
