/*
 * Holds one splash entry: text content, an image URL and a link URL.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class SplashBean extends BaseBean{

    public Data dataCollection;

    public class Data{
        public String content;
        public String imgUrl;
        public String linkToUrl;
    }

}
