/*
 * Receives WorkListPresenterIml's results: a WorkList on success, otherwise an error string.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.WorkList;

public interface IWorkListView extends IView {
    void workListCorrect(WorkList workList);
    void workListError(String str);
}
