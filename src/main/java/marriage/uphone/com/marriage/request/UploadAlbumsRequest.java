/*
 * Packs album images into multipart parts held on the request for the caller to send.
 */
package marriage.uphone.com.marriage.request;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadAlbumsRequest extends BaseRequest {
    private List<MultipartBody.Part> parts ;

    public UploadAlbumsRequest(List<String> imgPaths) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Each image becomes a part named file, with its full path as the file name, so three
        // paths give three parts. An empty list makes build throw, since OkHttp rejects a
        // multipart body with no parts.
        for (String imgPath : imgPaths) {
            File file = new File(imgPath);
            builder.addFormDataPart("file", imgPath, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        parts = builder.build().parts();
    }
    public List<MultipartBody.Part> getParts() {
        return parts;
    }

    public void setParts(List<MultipartBody.Part> parts) {
        this.parts = parts;
    }
}
