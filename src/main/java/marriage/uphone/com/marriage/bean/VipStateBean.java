/*
 * Holds VIP state flags in dataCollection as int values.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class VipStateBean extends BaseBean {

    public Data dataCollection;

    public class Data {
        public int vipType;
        public int deviceNoIsVip;
        public int isVip;
        public int isVipChannel;
    }
}
