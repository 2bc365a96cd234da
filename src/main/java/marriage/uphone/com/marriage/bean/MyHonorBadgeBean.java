/*
 * Carries a list of honor badges; each has an int count, number, alongside its type, name and
 * image URL.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class MyHonorBadgeBean extends BaseBean {
    public List<HonorBadge> dataCollection;


    public class HonorBadge implements Serializable {
        public int type;

        public String url; //背景

        public String name;

        public int number;

    }
}
