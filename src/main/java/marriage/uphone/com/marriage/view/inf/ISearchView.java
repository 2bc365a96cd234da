/*
 * Extends IBaseView with one parameterless method, getSearchContent, which returns a String.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface ISearchView extends IBaseView {
    String getSearchContent();
}
