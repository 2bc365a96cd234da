/*
 * Builds an upload request: key and videoNumber go into the query map, while the portrait image
 * and the video each become a list of multipart parts held in fields. The constructor fills both
 * lists through constructMultiBody, so each getter returns a one-part list unless a setter
 * replaces it.
 */
package marriage.uphone.com.marriage.request;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthVideoRequest extends BaseRequest {
    private List<MultipartBody.Part> portrait;
    private List<MultipartBody.Part> authVideo;


    public AuthVideoRequest(String key, int videoNumber, String portraitPath, String videoPath) {
        getQueryMap().put("key", key);
        getQueryMap().put("videoNumber", String.valueOf(videoNumber));
        setPortrait(constructMultiBody(portraitPath, "portraitFile"));
        setAuthVideo(constructMultiBody(videoPath, "videoFile"));
    }

    public List<MultipartBody.Part> getPortrait() {
        return portrait;
    }

    public void setPortrait(List<MultipartBody.Part> portrait) {
        this.portrait = portrait;
    }

    public List<MultipartBody.Part> getAuthVideo() {
        return authVideo;
    }

    public void setAuthVideo(List<MultipartBody.Part> authVideo) {
        this.authVideo = authVideo;
    }

    private List<MultipartBody.Part> constructMultiBody(String path, String name) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File imageFile = new File(path);
        // The full path is sent as the part's filename, and the body streams the file's bytes
        // typed multipart/form-data.
        builder.addFormDataPart(name, path, RequestBody.create(MediaType.parse("multipart/form-data"), imageFile));
        // Only the parts are kept; the built form body is discarded, so each call yields exactly
        // one part.
        return builder.build().parts();
    }
}
