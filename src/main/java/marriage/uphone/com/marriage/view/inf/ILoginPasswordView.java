/*
 * Marker interface that extends IBaseView and declares no methods of its own.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface ILoginPasswordView extends IBaseView {
}
