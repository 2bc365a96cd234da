/*
 * Carries a photo change, with type set to ADD_PHOTO or DELETE_PHOTO. A file path, a PhotoList or
 * nothing at all can come with it, depending on the constructor. Nothing here checks that type
 * holds one of the two constants.
 */
package marriage.uphone.com.marriage.bus;

import marriage.uphone.com.marriage.entitiy.PhotoList;

public class PhotoBus {
    /**
     * 添加
     */
    public static final int ADD_PHOTO = 1;

    /**
     * 删除
     */
    public static final int DELETE_PHOTO = 2;

    private String file;
    private int type;
    private PhotoList photoList;

    public PhotoBus(String file, int type) {
        this.type = type;
        this.file = file;
    }

    public PhotoBus(PhotoList photoList, int type) {
        this.photoList = photoList;
        this.type = type;
    }

    /**
     * With this constructor, both file and photoList stay null.
     */
    public PhotoBus(int type) {
        this.type = type;
    }

    public PhotoList getPhotoList() {
        return photoList;
    }

    public void setPhotoList(PhotoList photoList) {
        this.photoList = photoList;
    }

    public int getType() {
        return type;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setType(int type) {
        this.type = type;
    }
}
