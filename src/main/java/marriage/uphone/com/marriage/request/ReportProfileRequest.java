/*
 * Builds a complaint against a user. The key, both user ids and the reason go into the query map.
 * One image file is packed as a multipart part and held in reportPic for the caller to send.
 */
package marriage.uphone.com.marriage.request;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportProfileRequest extends BaseRequest {

    private List<MultipartBody.Part> reportPic;

    public ReportProfileRequest(String key, int complainUserId, int complainedUserId, String reason, String file) {
        getQueryMap().put("key", key);
        getQueryMap().put("complainUserId", String.valueOf(complainUserId));
        getQueryMap().put("complainedUserId", String.valueOf(complainedUserId));
        getQueryMap().put("reason", reason);
        setReportPic(constructMultiBody(file, "file"));
    }


    public List<MultipartBody.Part> getReportPic() {
        return reportPic;
    }

    public void setReportPic(List<MultipartBody.Part> reportPic) {
        this.reportPic = reportPic;
    }

    /**
     * Builds a form with one part named fieldName, using the full path as the file name, so the
     * returned list always holds that single part. OkHttp reads the file only when the body is
     * written, so a missing path fails at send time, not here.
     */
    private List<MultipartBody.Part> constructMultiBody(String imagePath, String fieldName) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        File file = new File(imagePath);
        builder.addFormDataPart(fieldName, imagePath, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        List<MultipartBody.Part> parts = builder.build().parts();
        return parts;
    }
}
