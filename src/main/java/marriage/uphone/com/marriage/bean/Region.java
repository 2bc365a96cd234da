/*
 * Immutable country or region entry with its dialling code and initial letter, Serializable so it
 * can be placed in an Intent extra.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

//国家或地区及其电话区号
public class Region implements Serializable {

    private String areaName;//名称，如 中国大陆
    private String areaNo;//区号，如 86
    private String initials;//首字母，如 Z

    public Region(String areaName, String areaNo, String initials) {
        this.areaName = areaName;
        this.areaNo = areaNo;
        this.initials = initials;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public String getInitials() {
        return initials;
    }
}
