/*
 * Response wrapper whose dataCollection uses the Data type from OrderBean.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class GiftOrderBean extends BaseBean{


    /**
     * processFlag : 1
     * message : 创建成功
     * dataCollection : {"money":72}
     * processCode : 1
     */

    public OrderBean.Data dataCollection;

    public class Data{
        public int money;
    }
}
