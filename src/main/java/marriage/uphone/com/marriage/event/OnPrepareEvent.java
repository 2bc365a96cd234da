/*
 * Holds one public Serializable fileId, null until a caller assigns it.
 */
package marriage.uphone.com.marriage.event;

import java.io.Serializable;

public class OnPrepareEvent {
    public Serializable fileId;
}
