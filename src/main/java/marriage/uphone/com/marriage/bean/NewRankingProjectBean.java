/*
 * Describes a two-level ranking menu: each project has a name and a list of child projects, and
 * each child has a name and a string menuId.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class NewRankingProjectBean extends BaseBean implements Serializable {

    public List<Project> dataCollection;

    /**
     * Static nested class, so it can be built without an outer bean instance.
     */
    public static class Project implements Serializable{

        public String name;

        public List<ChildProject> child;

        public static class ChildProject implements Serializable {

            public String name;
            public String menuId;
        }
    }
}
