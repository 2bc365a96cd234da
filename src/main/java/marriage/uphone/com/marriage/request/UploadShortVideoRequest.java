/*
 * Puts the key, cover URL, video URL and unid into the form field map, each under the parameter's
 * own name.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class UploadShortVideoRequest extends BaseRequest {

    public UploadShortVideoRequest(String key,String coverUrl,String videoUrl,String unid){
        getFiledMap().put("key",key);
        getFiledMap().put("coverUrl",coverUrl);
        getFiledMap().put("videoUrl",videoUrl);
        getFiledMap().put("unid",unid);
    }
}
