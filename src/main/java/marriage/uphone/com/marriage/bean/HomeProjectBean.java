/*
 * Response for home menu categories: dataCollection holds one recommended Project plus a list of
 * menu Projects, each with an id, a name and an isRecommend int.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class HomeProjectBean extends BaseBean implements Serializable {

    /**
     * processFlag : 1
     * message : 查询成功
     * dataCollection : {"menuList":[{"id":6,"name":"145"},{"id":4,"name":"按摩"},{"id":3,"name":"桑拿"},{"id":2,"name":"KTV"},{"id":1,"name":"美容"}],"recommendMenu":{"id":5,"isRecommend":0,"name":"推荐"}}
     * processCode : 1
     */
    public Datas dataCollection;
    /**
     * Datas and Project are inner classes, so serializing one of them also writes the enclosing
     * HomeProjectBean it references.
     */
    public class Datas implements Serializable{
        public Project recommendMenu;
        public List<Project> menuList;
    }
    public class Project implements Serializable{
        /**
         * id : 5
         * name : 推荐
         * isRecommend :0 //是否有推荐(0,无,1有)
         */
        public int id;
        public int isRecommend;
        public String name;
    }
}
