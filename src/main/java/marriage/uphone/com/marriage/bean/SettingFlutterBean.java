/*
 * Wraps a single Integer payload, which stays null when no value was set.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class SettingFlutterBean extends BaseBean {

    public  Integer dataCollection;
}
