package files;

import com.blankj.utilcode.util.FileUtils;

/**
 * File checks by path for the cache-clean screens.
 */
public final class FileHelper {

    private FileHelper() {
    }

    public static boolean isFileExists(String path) {
        return FileUtils.isFileExists(path);
    }

    /** Bytes held by a file, or by a folder and all it holds. */
    public static long getSize(String path) {
        return FileUtils.getLength(path);
    }

    public static long getDirSize(String path) {
        return getSize(path);
    }

    /** Deletes a folder with all it holds; true when it is gone. */
    public static boolean deleteDir(String path) {
        return FileUtils.delete(path);
    }
}
