/*
 * Wraps a list of Region entries as its dataCollection payload.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class RegionBean  extends BaseBean{
    public List<Region> dataCollection;
}
