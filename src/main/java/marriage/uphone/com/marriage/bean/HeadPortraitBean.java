/*
 * Response wrapper whose dataCollection is a single PortraitBean.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class HeadPortraitBean extends BaseBean {

    public PortraitBean dataCollection;

  }
