/*
 * Response wrapper whose dataCollection is a single int.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class EditInformationBean extends BaseBean{

    public int dataCollection;

}
