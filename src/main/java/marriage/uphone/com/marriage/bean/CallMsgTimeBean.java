package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

/**
 * dataCollection is an Integer; unboxing it when absent throws NullPointerException.
 */
public class CallMsgTimeBean extends BaseBean{

    /**
     * processFlag : 1
     * message : 查询成功
     * dataCollection : 0
     * processCode : 1
     */

    public Integer dataCollection;//提示时间(整型）

}
