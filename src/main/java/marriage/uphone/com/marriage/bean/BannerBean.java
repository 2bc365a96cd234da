package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

/**
 * dataCollection is a list of Data entries, one per object in the sample array.
 */
public class BannerBean extends BaseBean {

    /**
     * processFlag : 1
     * message : 查询成功
     * dataCollection : [{"imgUrl":"aaa.png","title":"aa","isExternalLink":0,"content":"qq","linkToUrl":"ww"}]
     * processCode : 1
     */

    public List<Data> dataCollection;

    /**
     * Non-static inner class, so building one outside parsing needs a BannerBean instance.
     */
    public class Data{
        /**
         * imgUrl : aaa.png
         * title : aa
         * isExternalLink : 0
         * content : qq
         * linkToUrl : ww
         */

        public String imgUrl;
        public String title;
        public int isExternalLink;//如果是外部链接则为1，否则为0(整型）
        public String content;
        public String linkToUrl;
    }
}
