/*
 * Empty interface that the model interfaces here extend, giving them a shared type.
 */
package marriage.uphone.com.marriage.mvp.model;

public interface IModel {

}
