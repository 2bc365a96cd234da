package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

import marriage.uphone.com.marriage.base.BaseBean;

/**
 * 获取短信验证码的返回bean类
 */
public class SmsBean extends BaseBean implements Serializable{

}
