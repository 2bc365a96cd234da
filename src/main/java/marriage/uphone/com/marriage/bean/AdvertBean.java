package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

/**
 * The pop-up advert of the main screen (mapper/advert/getPopupAdvert), one banner-like entry.
 */
public class AdvertBean extends BaseBean {

    public Data dataCollection;

    public class Data {
        public String imgUrl;
        public String title;
        public int isExternalLink;//1外部链接，2内嵌h5，3打开页面
        public String content;
        public String linkToUrl;
    }
}
