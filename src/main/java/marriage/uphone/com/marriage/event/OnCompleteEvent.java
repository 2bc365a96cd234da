/*
 * Carries a File; the public bean field is left null for callers to set.
 */
package marriage.uphone.com.marriage.event;

import java.io.File;
import java.io.Serializable;

public class OnCompleteEvent {
    public File file;
    public Serializable bean;

    public OnCompleteEvent(File file) {
        this.file = file;
    }
}
