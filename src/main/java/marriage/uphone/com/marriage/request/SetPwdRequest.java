/*
 * Sets a password, sending the output of MD5.encryption in place of the raw text.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.MD5;

public class SetPwdRequest extends BaseRequest {
    public SetPwdRequest(String pwd) {
        getFiledMap().put("pwd", MD5.encryption(pwd));
    }
}
