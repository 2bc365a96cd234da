/*
 * Holds one medal's icon and name, and is Serializable so it can be stored or passed as a whole.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

/**
 * 个人信息里面的勋章的bean
 */
public class TokenBean implements Serializable {
    public String icon;
    public String name;

}
