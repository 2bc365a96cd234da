/*
 * Response wrapper whose dataCollection is a single int.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class FollowOrRemoveBean extends BaseBean {

    /**
     * processFlag : 1
     * message : 关注了对方
     * dataCollection : 2
     * processCode : 1
     */

    public int dataCollection;

}
