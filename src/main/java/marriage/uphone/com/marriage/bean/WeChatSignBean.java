/*
 * Holds a set of payment signing fields in dataCollection. Every field is a String, including
 * timestamp.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

import marriage.uphone.com.marriage.base.BaseBean;

public class WeChatSignBean extends BaseBean {

    public Data dataCollection;

    /**
     * Only Data implements Serializable here, while the enclosing WeChatSignBean does not.
     */
    public class Data implements Serializable {
        public String appid;
        public String url;
        public String noncestr;
        public String partnerid;
        public String timestamp;
        public String prepayid;
        public String sign;
    }
}
