/*
 * Carries a single String as its dataCollection payload.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

/**
 * 上传头像返回数据
 */

public class UploadHeadPortraitBean extends BaseBean {

    public String dataCollection;

}
