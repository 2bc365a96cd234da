/*
 * Describes one recharge option: its config id, money, shown money and type.
 */
package marriage.uphone.com.marriage.bean;

/**
 * 首页充值卡布丽
 */
public class PayBean {
    public int configId;
    public int money;
    public int showMoney;  //苹果后台控制的价格
    public int type;//1,固定价格或者2,任意充
}
