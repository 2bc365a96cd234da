/*
 * Holds a WeChat user's profile fields directly on the bean, not under dataCollection.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

import marriage.uphone.com.marriage.base.BaseBean;

public class WeChatUserInfoBean extends BaseBean implements Serializable {

    public String openid;
    public String nickname;
    /**
     * The only numeric field; all the others are strings.
     */
    public int sex;
    public String city;
    public String country;
    public String headimgurl;
    public String province;
    public String unionid;
}
