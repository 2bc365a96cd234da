/*
 * Mutable holder for a local video file's path, name and length in milliseconds, filled through
 * its setters.
 */
package marriage.uphone.com.marriage.bean;

//本地视频文件
public class VideoFileBean {

    private String filePath;
    private String fileName;
    private long duration;//毫秒

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Prints all three fields for logging.
     */
    @Override
    public String toString() {
        return "VideoFileBean{filePath=" + filePath + ", fileName=" + fileName + ", duration=" + duration + "}";
    }
}
