package marriage.uphone.com.marriage.entitiy;

/**
 * Envelope shared by the server's answers: status 1 = ok, 9 = token expired, anything else is
 * an error whose msg is shown.
 */
public class BaseEntity {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }
    public String getMsg() {
        return msg;
    }
}
