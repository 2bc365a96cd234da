/*
 * Carries an int progress value; object starts null and is set separately.
 */
package marriage.uphone.com.marriage.event;

import java.io.Serializable;

public class OnProgressEvent {
    public int progress;
    public Serializable object;

    public OnProgressEvent(int progress) {
        this.progress = progress;
    }
}
