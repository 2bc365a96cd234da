/*
 * Carries picture preview data: an image list, a starting position and a type. Only two of the
 * four constructors set type, so the others leave it at 0, which matches neither HEAD_PORTRAIT nor
 * ALBUM.
 */
package marriage.uphone.com.marriage.bus;

import java.util.ArrayList;

public class PicturePreviewBus {
    public final static int HEAD_PORTRAIT = 1;

    public final static int ALBUM = 2;

    private ArrayList<String> imageList;

    private int position;

    private int type;

    public PicturePreviewBus(ArrayList<String> imageList, int position) {
        this.imageList = imageList;
        this.position = position;
    }

    public PicturePreviewBus(ArrayList<String> imageList, int position, int type) {
        this.imageList = imageList;
        this.position = position;
        this.type = type;
    }

    /**
     * With this constructor, imageList stays null.
     */
    public PicturePreviewBus(int position, int type) {
        this.position = position;
        this.type = type;
    }

    /**
     * With this constructor, position defaults to 0 (the first image) and type defaults to 0.
     */
    public PicturePreviewBus(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public int getPosition() {
        return position;
    }
}
