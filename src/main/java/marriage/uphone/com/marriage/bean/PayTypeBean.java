/*
 * Reports which payment methods are available, as three int flags in one Data object.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

import marriage.uphone.com.marriage.base.BaseBean;

/**
 * 支付类型bean
 */
public class PayTypeBean extends BaseBean{
    public Data dataCollection;

    /**
     * Non-static inner class, so outside code needs a PayTypeBean instance to construct it.
     */
    public class Data implements Serializable{
        public int isWxPay;//微信是否支付 0,不支持，1:支持
        public int isAlPay;//支付宝
        public int isIpadPay;//IPAD支付
    }
}
