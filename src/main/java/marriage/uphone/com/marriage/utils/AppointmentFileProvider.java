/*
 * A FileProvider subclass whose onCreate reports success without further setup.
 */
package marriage.uphone.com.marriage.utils;

import androidx.core.content.FileProvider;

/**
 * @Function 内部文件存储
 */
public class AppointmentFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        return true;
    }
}
