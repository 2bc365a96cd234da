/*
 * Holds an int type code, with NEW_MSG as the one named value; getTpye and setTpye read and write
 * it.
 */
package marriage.uphone.com.marriage.event;

public class MsgEvent {

    public static final int NEW_MSG = 1;

    private int type;
    public int getTpye() {
        return type;
    }

    public void setTpye(int isReadStatus) {
        this.type = isReadStatus;
    }

    public MsgEvent(int type){
        this.type = type;
    }
}
