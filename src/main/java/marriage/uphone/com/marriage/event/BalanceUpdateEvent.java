/*
 * Plain value object carrying a recharge outcome: whether it succeeded, the resulting balance and
 * the amount recharged.
 */
package marriage.uphone.com.marriage.event;

public class BalanceUpdateEvent {
    public boolean rechargeSucceed;//是否充值成功
    public int balance;//余额
    public int rechargedMoney;//充值的金额

    public BalanceUpdateEvent(boolean rechargeSucceed, int balance, int rechargedMoney) {
        this.rechargeSucceed = rechargeSucceed;
        this.balance = balance;
        this.rechargedMoney = rechargedMoney;
    }
}
