/*
 * Holds a list of recharge options, each with ids, an int amount and a status.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class RechargeListBean extends BaseBean{

    public List<Data> dataCollection;

    public class Data implements Serializable{

        public int giftId;

        public int id;

        public int rechargeMoney;

        /**
         * Defaults to false until set.
         */
        public boolean isSelect;

        public int  status;

    }
}
