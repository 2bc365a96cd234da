// Stand-in for ImagePicker (com.linchaolong.android.imagepicker): only the members this app calls.
package com.linchaolong.android.imagepicker.cropper;

/**
 * Only the option types of the crop view; the crop itself is done by CropImage.ActivityBuilder.
 */
public class CropImageView {

    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE
    }
}
