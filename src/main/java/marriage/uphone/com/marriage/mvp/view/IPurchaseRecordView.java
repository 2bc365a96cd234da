/*
 * Purchase record results arrive as CapitalDetails on success, or as an error string.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.CapitalDetails;

public interface IPurchaseRecordView extends IView {

    void purchaseRecordCorrect(CapitalDetails capitalDetails);
    void purchaseRecordError(String str);

}
