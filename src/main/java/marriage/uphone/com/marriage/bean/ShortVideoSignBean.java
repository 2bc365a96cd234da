/*
 * Wraps a single String payload as its dataCollection.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class ShortVideoSignBean  extends BaseBean {

    public String dataCollection;

}
