package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class IsInblackBean extends BaseBean {

    /**
     * processFlag : 1
     * message : 操作成功
     * dataCollection : {"isBlackMe":false,"isBlackYou":false}
     * processCode : 1
     */

    public Data dataCollection;
    /**
     * Both flags are false when not set, which reads as no block in either direction.
     */
    public class Data {
        /**
         * isBlackMe : false
         * isBlackYou : false
         */
        //是否在拉黑名单里
        public boolean isBlackMe;
        //是否对它拉黑
        public boolean isBlackYou;
    }

}
