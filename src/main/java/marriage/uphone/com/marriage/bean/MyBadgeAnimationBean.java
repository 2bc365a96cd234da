/*
 * Carries a list of animation badges, each with an int type, a display name and an image URL.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class MyBadgeAnimationBean extends BaseBean{

    public List<AnimationBadge> dataCollection;


    /**
     * Non-static inner class, so code outside the bean needs an outer instance to construct one.
     */
    public class AnimationBadge implements Serializable {
        public int type;

        public String url; //背景

        public String name;

    }



}
