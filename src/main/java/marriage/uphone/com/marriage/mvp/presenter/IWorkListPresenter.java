/*
 * Presenter contract with one call that takes no arguments.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IWorkListPresenter extends IPresenter{

    void workList();
}
