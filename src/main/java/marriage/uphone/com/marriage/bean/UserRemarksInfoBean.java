/*
 * Holds a list of remarks in dataCollection, each pairing a user id with its remark text.
 */
package marriage.uphone.com.marriage.bean;

import java.util.ArrayList;

import marriage.uphone.com.marriage.base.BaseBean;

public class UserRemarksInfoBean extends BaseBean {

    /**
     * Null until assigned, which is not the same as an empty list.
     */
    public ArrayList<Data> dataCollection;

    public class Data {
        public int remarksUserId;
        public String remarks;
    }
}
