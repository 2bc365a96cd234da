/*
 * Enum of four kinds: gift, recharge, badge and online.
 */
package marriage.uphone.com.marriage.bean;

public enum FlutterType {
 GIFT,
 RECHARGE,
 BADGE,
 ONLINE;

}
