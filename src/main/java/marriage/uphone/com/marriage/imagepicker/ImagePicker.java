package marriage.uphone.com.marriage.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import marriage.uphone.com.marriage.imagepicker.activity.ImagePickerActivity;
import marriage.uphone.com.marriage.imagepicker.utils.ImageLoader;

/**
 * Settings of the next pick, then start(activity, requestCode): the activity gets RESULT_OK with
 * the chosen paths as a string list under EXTRA_SELECT_IMAGES.
 */
public class ImagePicker {

    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static final ImagePicker instance = new ImagePicker();

    private String title;
    private boolean showImage = true;
    private boolean showVideo;
    private int maxCount = 1;
    private ArrayList<String> imagePaths;
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The grid has no camera tile, so this is accepted and has no effect.
     */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Images and videos are never mixed in the app's picks (videos are not shown), so this is
     * accepted and has no effect.
     */
    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    /**
     * The paths chosen last time, shown selected again.
     */
    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
