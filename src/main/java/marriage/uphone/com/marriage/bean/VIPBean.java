/*
 * Holds a list of VIP plan entries, each with an id, a type, a duration and an int price.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class VIPBean extends BaseBean {

    public List<Data> dataCollection;

    public class Data {
        public int id;
        public int type;
        public int duration;
        public int vipPrice;

    }
}
