/*
 * Carries either a security list item or a count, depending on which constructor was used. The
 * other field keeps its default: the list item stays null, or the count stays 0. A count of 0
 * therefore cannot be told apart from the list-item form by the count alone.
 */
package marriage.uphone.com.marriage.bus;

import marriage.uphone.com.marriage.entitiy.MySecurity;

public class MySecurityBus {

    private MySecurity.DataBean.ListBean listBean;

    public MySecurity.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(MySecurity.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public MySecurityBus(MySecurity.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }


    private int count;

    public MySecurityBus(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
