/*
 * Turns a list of local image paths into multipart form parts, one per path. Each part uses the
 * form field "file" and takes the path itself as its filename. Only the resulting parts are kept,
 * and callers read them back through the getter.
 */
package marriage.uphone.com.marriage.request;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadHeadPortraitRequest extends BaseRequest {

    private List<MultipartBody.Part> parts;

    public UploadHeadPortraitRequest(List<String> imagePaths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String str : imagePaths) {
            File file = new File(str);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", str, requestBody);
        }

        // OkHttp's build() throws IllegalStateException when no part was added, so an empty
        // imagePaths list fails here.
        MultipartBody requestBody = builder.build();
        parts = requestBody.parts();
    }

    public List<MultipartBody.Part> getParts() {
        return parts;
    }

    public void setParts(List<MultipartBody.Part> parts) {
        this.parts = parts;
    }
}
