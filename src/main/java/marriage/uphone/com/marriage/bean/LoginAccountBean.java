/*
 * Declares no fields of its own beyond those in BaseBean; the note below records the keys a login
 * reply carries and how each is encoded.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class LoginAccountBean extends BaseBean {
    /**
     * 1)	status:登录时审核状态(空-没有提交;1-审核通过;0-审核中;-1-审核不通过)（String字符串）
     * 2)	userType:用户类型：1-主播，2-管理，3-用户（String字符串）
     * 3)	userId:登录成功后的用户ID（String字符串）
     * 4)	nickName:登录成功后的用户昵称（String字符串）
     * 5)	gradeIconUrl:等级图片地址(如果是用户则是头像地址）（String字符串）
     * 6)	portrait：登录时用户头像（String字符串）
     * 7)	rear_phone：登录时后置手机号码（String字符串）
     * 8)	rear_msg：登录时后置审核失败信息（String字符串）
     * 9)	isBind：是否被绑定了(0,没绑定;1,已绑定)(整型）
     * 10)isRegist:是否注册了(0,没注册;1,已注册)(整型）
     * 11)isSetPwd:是否设置了密码(0,没设置;1,已设置)(整型）
     * 12)mobilePhone:手机号码（String字符串）
     */
}
