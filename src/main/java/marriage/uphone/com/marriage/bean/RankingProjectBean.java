/*
 * Holds a list of ranking projects, each a name with an int id.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class RankingProjectBean extends BaseBean implements Serializable{

    public List<Project> dataCollection;

    /**
     * Unlike NewRankingProjectBean.Project, this class is non-static and has no child list.
     */
    public class Project implements Serializable{

        public String name;

        public int id;
    }
}
