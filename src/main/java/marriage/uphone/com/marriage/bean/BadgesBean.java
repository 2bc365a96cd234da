/*
 * Response wrapper whose dataCollection is a list of ProfileBadgeBean entries.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class BadgesBean extends BaseBean {

    public List<ProfileBadgeBean> dataCollection;

}
