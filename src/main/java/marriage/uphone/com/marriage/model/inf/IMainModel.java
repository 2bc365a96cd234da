/*
 * Empty interface; unlike its siblings it does not extend IBaseModel.
 */
package marriage.uphone.com.marriage.model.inf;

public interface IMainModel {
}
