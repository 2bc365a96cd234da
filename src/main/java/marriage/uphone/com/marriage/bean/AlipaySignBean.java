/*
 * Response wrapper whose dataCollection is a single string rather than an object.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class AlipaySignBean extends BaseBean {

    public String dataCollection;

}
