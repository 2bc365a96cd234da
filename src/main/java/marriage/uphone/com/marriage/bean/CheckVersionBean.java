package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class CheckVersionBean extends BaseBean {

    /**
     * processFlag : 1
     * message : 当前版本为最新版本！
     * dataCollection : {"updateUrl":"","versionNum":"1","description":"","updateType":0,"versionCode":1}
     * processCode : 1
     */

    public Data dataCollection;

    public class Data{
        /**
         * updateUrl :
         * versionNum : 1
         * description :
         * updateType : 0
         * versionCode : 1
         */

        public String updateUrl;//更新url(String字符串）
        public String versionNum;//版本号码(String字符串）
        public String description;//描述(String字符串）
        /**
         * The sample shows 0 together with an empty updateUrl.
         */
        public int updateType;//0:不更新,1:更新(int整型）
        /**
         * An int, unlike versionNum, so numeric ordering applies to this field.
         */
        public int versionCode;//版本Code(int整型）

    }
}
