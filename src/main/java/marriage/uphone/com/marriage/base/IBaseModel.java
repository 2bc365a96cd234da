/*
 * Contract with a single method, unSubscribe, for model classes to implement.
 */
package marriage.uphone.com.marriage.base;

public interface IBaseModel {
    void  unSubscribe();
}
