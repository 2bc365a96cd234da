/*
 * Wraps one VIP list item so it can be passed as a single object.
 */
package marriage.uphone.com.marriage.bus;

import marriage.uphone.com.marriage.entitiy.Member;

public class MemberBus {
    /**
     * Package-private, so code in the same package can read or set it directly as well as through
     * the accessors.
     */
    Member.DataBean.VipListBean vipListBean;

    public MemberBus(Member.DataBean.VipListBean vipListBean) {
        this.vipListBean = vipListBean;
    }

    public Member.DataBean.VipListBean getVipListBean() {
        return vipListBean;
    }

    public void setVipListBean(Member.DataBean.VipListBean vipListBean) {
        this.vipListBean = vipListBean;
    }
}
