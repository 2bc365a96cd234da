/*
 * Carries one int amount in dataCollection, defaulting to 0 when unset.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class UserMoneyBean extends BaseBean {
    public int dataCollection;
}
