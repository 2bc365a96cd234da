/*
 * Wraps one security list item so it can be passed as a single object.
 */
package marriage.uphone.com.marriage.bus;

import marriage.uphone.com.marriage.entitiy.Security;

public class SecurityBus {


    public SecurityBus(Security.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public Security.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(Security.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    /**
     * Package-private, and declared after its accessors.
     */
    Security.DataBean.ListBean listBean;
}
