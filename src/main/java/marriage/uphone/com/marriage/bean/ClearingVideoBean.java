/*
 * Response describing one user: profile text, grade, money, call count, labels and a list of
 * related users. Lable and User are inner classes, so each instance needs an outer
 * ClearingVideoBean.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class ClearingVideoBean extends BaseBean {

    public Data dataCollection;

    public class Data{

        public int userId;
        public String portarit;
        public String showId;
        public String grade;
        public String nickName;
        /**
         * Boxed, so it may be null, and unboxing a null value throws.
         */
        public Integer callTimes;//通话次数(整型）
        public String gradeIcon;
        public int money;
        public List<Lable> labels;
        public List<User> users;

    }
    public class Lable{
        /**
         * id : 1
         * name : 标签1
         * color : white
         */

        public int id;
        public String name;
        public String color;
    }
   public class User{
       public String portrait;
       public String nickName;
       public int id;
   }
}
