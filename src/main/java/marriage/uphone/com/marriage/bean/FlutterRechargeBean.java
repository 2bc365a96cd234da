/*
 * Plain holder of a nickname and a long money amount.
 */
package marriage.uphone.com.marriage.bean;

public class FlutterRechargeBean {
   public String nickName;
   public long money;
}
