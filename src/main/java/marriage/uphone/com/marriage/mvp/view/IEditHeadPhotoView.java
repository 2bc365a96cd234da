/*
 * Both success and failure of the head-photo edit arrive as strings.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IEditHeadPhotoView extends IView {
    void editHeadPhotoCorrect(String str);
    void editHeadPhotoError(String str);
}
