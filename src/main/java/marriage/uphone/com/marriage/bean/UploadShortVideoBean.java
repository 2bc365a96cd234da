/*
 * Carries the status as a String, so checks compare text such as "2", not ints.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class UploadShortVideoBean  extends BaseBean {
    public String dataCollection;  // 1:待审核，2：审核成功，4：审核失败
}
