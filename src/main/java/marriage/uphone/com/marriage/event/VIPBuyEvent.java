/*
 * Wraps a single int, isOK, fixed at construction in a private field.
 */
package marriage.uphone.com.marriage.event;

public class VIPBuyEvent {

    private int isOK;

    public VIPBuyEvent(int isOK) {
        this.isOK = isOK;
    }
}
