/*
 * Wraps one user security card item, nested under a MySecurity list item, so it can be passed as a
 * single object.
 */
package marriage.uphone.com.marriage.bus;

import marriage.uphone.com.marriage.entitiy.MySecurity;

public class SecutityCardBus {

    /**
     * Package-private and replaceable through the setter, so its value may differ from the one
     * given to the constructor.
     */
    MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean;

    public SecutityCardBus(MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean) {
        this.userSecurityListBean = userSecurityListBean;
    }

    public MySecurity.DataBean.ListBean.UserSecurityListBean getUserSecurityListBean() {
        return userSecurityListBean;
    }

    public void setUserSecurityListBean(MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean) {
        this.userSecurityListBean = userSecurityListBean;
    }
}
