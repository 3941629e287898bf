// Stand-in for stark's FileUtil: a new unique file path in a folder under the app's files root.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    /** A path that does not exist yet in PathUtils.getInternalAppFilesPath() + dir (dir like "/MyRecord"), ending in ext (like ".jpg"). */
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        folder.mkdirs();
        String base = String.valueOf(System.currentTimeMillis());
        File file = new File(folder, base + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, base + "_" + i + ext);
        }
        return file.getAbsolutePath();
    }
}
