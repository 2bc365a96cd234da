package marriage.uphone.com.marriage.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * Interface of image loader
 */
public interface ImageLoader extends Serializable {

    /**
     * 缩略图
     * @param imageView
     * @param imagePath
     */
    void loadImage(ImageView imageView, String imagePath);

    /**
     * 大图预览
     * @param imageView
     * @param imagePath
     */
    void loadPreImage(ImageView imageView, String imagePath);

    /**
     * 清除缓存
     */
    void clearMemoryCache();
}
