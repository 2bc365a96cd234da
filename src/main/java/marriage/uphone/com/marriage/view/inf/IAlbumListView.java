/*
 * Extends IBaseView with one parameterless void method, getAlbumsList, for implementers.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IAlbumListView extends IBaseView {
    void getAlbumsList();
}
