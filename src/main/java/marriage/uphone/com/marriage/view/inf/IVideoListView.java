/*
 * Extends IBaseView with one parameterless void method, getVideoList, for implementers.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IVideoListView extends IBaseView {
    void getVideoList();
}
