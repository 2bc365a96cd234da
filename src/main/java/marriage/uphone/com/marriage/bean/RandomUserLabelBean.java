/*
 * Reuses ClearingVideoBean.Lable as the element type of its label list.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class RandomUserLabelBean extends BaseBean {

    public List<ClearingVideoBean.Lable> dataCollection;
}
