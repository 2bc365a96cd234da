package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ForgetPasswordRequest extends BaseRequest {
    /**
     * 忘记密码（通过短信验证码重置）
     *
     * @param key        公共参数
     * @param userMobile 用户手机号
     * @param smsCode    验证码
     * @param password   密码
     * @param areaNo     区号
     */
    public ForgetPasswordRequest(String key, String userMobile, String smsCode, String password,String areaNo) {
        getFiledMap().put("key", key);
        getFiledMap().put("userMobile", userMobile);
        getFiledMap().put("smsCode", smsCode);
        getFiledMap().put("password", password);
        getFiledMap().put("os", String.valueOf(1));
        getFiledMap().put("areaNo", areaNo);

    }
}
