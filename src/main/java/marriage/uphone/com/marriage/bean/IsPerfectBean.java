/*
 * Response carrying photo and video completeness as two strings. Because they are strings, checks
 * compare text such as "1", and a null value must be handled before equals is called on it.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class IsPerfectBean extends BaseBean {


    /**
     * processFlag : 1
     * message : 0
     * dataCollection : {"isPhotoPerfect":"1","isVideoPerfect":"1"}
     * processCode : 1
     */

    public Data dataCollection;

    public class Data{
        /**
         * isPhotoPerfect : 1
         * isVideoPerfect : 1
         */

        public String isPhotoPerfect;//(0，没有相册；空，有相册但未审核；1，有相册且已审核)（String字符串）
        public String isVideoPerfect;//(0，没有视频；1，有视频)（String字符串）
    }
}
