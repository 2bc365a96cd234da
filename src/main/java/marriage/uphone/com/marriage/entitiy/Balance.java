package marriage.uphone.com.marriage.entitiy;

/**
 * Answer to a VIP payment made from the balance; only its msg is shown.
 */
public class Balance extends BaseEntity {
}
