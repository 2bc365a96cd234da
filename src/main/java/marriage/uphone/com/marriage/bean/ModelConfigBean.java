/*
 * Wraps a single FunctionBean as its dataCollection payload.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class ModelConfigBean extends BaseBean{
    public FunctionBean dataCollection;
}
