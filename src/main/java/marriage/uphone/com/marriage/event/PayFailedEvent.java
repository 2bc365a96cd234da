/*
 * Marker event with no fields or methods; its class alone is the signal.
 */
package marriage.uphone.com.marriage.event;

public class PayFailedEvent {
}
