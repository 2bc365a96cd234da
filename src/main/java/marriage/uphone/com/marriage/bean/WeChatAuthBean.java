/*
 * Holds token fields directly on the bean rather than under a dataCollection field.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class WeChatAuthBean extends BaseBean {

    public String access_token;
    /**
     * An int count held next to the token strings.
     */
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
