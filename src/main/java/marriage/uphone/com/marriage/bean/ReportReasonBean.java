/*
 * Holds a list of report reason texts with check flags.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class ReportReasonBean extends BaseBean{

    public List<Data> dataCollection;

    public class Data{

        public String reason;

        /**
         * Boxed Boolean, so it is null until set, and unboxing null throws.
         */
        public Boolean  isChecked;

    }
}
