/*
 * Holds one page of search results with page counters. Each result has profile fields, grade
 * images, a label list, and int follow and status flags.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class SearchBean extends BaseBean implements Serializable{
    public List<SearchData> dataCollection;
    public int currentPage;
    public int totalPage;
    public int totalRow;

    /**
     * Non-static inner class, so outside code needs a SearchBean instance to construct one.
     */
    public class SearchData implements Serializable{
       public int id;
       public String nickName;
       public String portrait;
       public String sex;
       public String grade;
       public String gradeIcon;
       public String intro;
       public List<LabelBean> labels;
       public int followStatus;
       public int status;

    }
}
