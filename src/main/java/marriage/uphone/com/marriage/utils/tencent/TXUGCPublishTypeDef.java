package marriage.uphone.com.marriage.utils.tencent;

/**
 * The types of a short-video upload through TXUGCPublish.
 */
public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        // The upload signature the server issued (SHORT_VIDEO_SIGN).
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    /**
     * retCode 0 is success; the server's own codes pass through, -1 means the upload never got an
     * answer.
     */
    public static class TXPublishResult {
        public int retCode;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    /**
     * Both callbacks arrive on the main thread.
     */
    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
