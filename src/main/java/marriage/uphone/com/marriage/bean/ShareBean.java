/*
 * Server response with one share entry per platform. type selects the platform, and title, content
 * and url fill that platform's share.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

//分享信息，每个平台一条
public class ShareBean extends BaseBean {

    public List<Data> dataCollection;

    public class Data {
        private int type;//1 QQ，2 QQ空间，3 微博，4 微信，5 朋友圈
        private String title;
        private String content;
        private String url;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
