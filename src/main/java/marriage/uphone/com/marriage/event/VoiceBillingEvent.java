/*
 * Holds one int money amount, set by the constructor and read or replaced through getmGetMoney and
 * setmGetMoney.
 */
package marriage.uphone.com.marriage.event;

public class VoiceBillingEvent {

    private int mGetMoney;

    public int getmGetMoney() {
        return mGetMoney;
    }

    public void setmGetMoney(int mGetMoney) {
        this.mGetMoney = mGetMoney;
    }

    public VoiceBillingEvent(int getMoney) {
        this.mGetMoney = getMoney;
    }
}
