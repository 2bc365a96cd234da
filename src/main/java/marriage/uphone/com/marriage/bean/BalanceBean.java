/*
 * Response wrapper whose dataCollection is a single int rather than an object or list.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class BalanceBean extends BaseBean {

    /**
     * processFlag : 1
     * message : 操作成功
     * dataCollection : 18442
     * processCode : 1
     */

    public int dataCollection;

}
