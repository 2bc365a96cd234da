/*
 * Generic builder interface whose build returns the constructed instance of type T.
 */
package marriage.uphone.com.marriage.utils;

/**
 * @description: 构造器接口
 */

public interface BasicBuilder<T> {
    T build();
}
