/*
 * Holds a list of dated entries, each with a title, a month, a day and a week as strings, and an
 * int type.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class PersonalDataBean extends BaseBean {
    public List<PersonalData> dataCollection;

    public class PersonalData {

        public String title;

        public String month;

        public String day;

        public String week;

        public int type;
    }
}
