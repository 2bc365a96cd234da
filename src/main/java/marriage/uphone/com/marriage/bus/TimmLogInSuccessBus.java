/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package marriage.uphone.com.marriage.bus;

public class TimmLogInSuccessBus {
}
