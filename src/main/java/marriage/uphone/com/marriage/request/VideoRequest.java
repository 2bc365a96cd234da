/*
 * Offers three request shapes through separate constructors. The empty one sets nothing. The
 * second sets form fields for a gratuity from one user to another. The third builds a complaint
 * that puts ids in the query map and turns a file path into one multipart part. Only the complaint
 * constructor fills reportPic, which callers read back through the getter.
 */
package marriage.uphone.com.marriage.request;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoRequest extends BaseRequest {

    public VideoRequest() {
    }

    public VideoRequest(String fromUserId, String toUserId,String gratuitconfigId) {
        getFiledMap().put("fromUserId", fromUserId);
        getFiledMap().put("toUserId", toUserId);
        // type is fixed at "1", and key is the literal string "key" rather than a caller-supplied
        // value.
        getFiledMap().put("type", "1");
        getFiledMap().put("gratuityConfigId",gratuitconfigId);
        getFiledMap().put("key","key");
    }

    private List<MultipartBody.Part> reportPic;

    public VideoRequest(int orderRedisId, int complainUserId, int complainedUserId, String loginUsername,
                        String reason) {
        getQueryMap().put("orderRedisId", String.valueOf(orderRedisId));
        getQueryMap().put("complainUserId", String.valueOf(complainUserId));
        getQueryMap().put("complainedUserId", String.valueOf(complainedUserId));
        // The reason query parameter takes the loginUsername argument, while the reason argument
        // is passed on as the file path for the upload part.
        getQueryMap().put("reason",loginUsername);
        getQueryMap().put("key", "key");
        setReportPic(constructMultiBody(reason, "file"));
    }

    public List<MultipartBody.Part> getReportPic() {
        return reportPic;
    }

    public void setReportPic(List<MultipartBody.Part> reportPic) {
        this.reportPic = reportPic;
    }

    /**
     * Wraps the file at the given path as one form part named keyName, with the path as its
     * filename, so the returned list holds exactly one element.
     */
    private List<MultipartBody.Part> constructMultiBody(String loginUsername, String keyName) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(loginUsername);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart(keyName, loginUsername, body);
        return builder.build().parts();
    }
}
