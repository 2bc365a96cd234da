/*
 * Lazily creates one shared context holding a single BillService and hands that service out as
 * IBillService to callers.
 */
package marriage.uphone.com.marriage.api.domain;

import marriage.uphone.com.marriage.api.inf.IBillService;

public class BillServiceContext {

    private static BillServiceContext instance;

    private BillService billService = new BillService();

    private BillServiceContext(){}

    public static BillServiceContext getInstance() {
        if(instance == null) {
            synchronized(BillServiceContext.class) {
                if(instance == null) {
                    instance = new BillServiceContext();
                }
            }
        }
        return instance ;
    }

    public IBillService createService(){
        return billService;
    }

    /**
     * Clearing the static makes the next getInstance build a new context and BillService. Callers
     * already holding the old service keep using it.
     */
    public void destroy() {
        instance = null;
    }
}
