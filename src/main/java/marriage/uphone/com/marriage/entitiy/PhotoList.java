package marriage.uphone.com.marriage.entitiy;

/**
 * An album photo (upid, photo url) or, with type 2, the "add photo" tile. A photo picked on the
 * device but not yet uploaded carries its local path and no upid.
 */
public class PhotoList {
    private String upid;
    private String photo;
    private int type;
    private boolean show;

    public PhotoList(int type) {
        this.type = type;
    }

    public PhotoList(String photo, boolean show) {
        this.photo = photo;
        this.show = show;
    }

    public String getUpid() {
        return upid;
    }
    public String getPhoto() {
        return photo;
    }
    public int getType() {
        return type;
    }
    public boolean getShow() {
        return show;
    }
    public void setShow(boolean show) {
        this.show = show;
    }
}
