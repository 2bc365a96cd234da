/*
 * Holds a boxed Long, so it may be null, and unboxing it then throws.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class VipTimeBean extends BaseBean {

    public Long dataCollection;
}
