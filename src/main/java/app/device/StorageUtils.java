/*
 * Measures a directory's volume with StatFs, and creates the directory first so StatFs has an
 * existing path.
 */
package app.device;

import android.os.StatFs;

import filesystem.FileSystemType;
import filesystem.PathRef;

import java.io.File;

public abstract class StorageUtils {
    public static final long remainingFreeSpaceBytes(FileSystemType fileSystem, PathRef directory) {
        File file = directory.toFile();
        // mkdir creates only the last path level and leaves an existing directory alone.
        file.mkdir();
        String absolutePath = file.getAbsolutePath();
        StatFs stats = new StatFs(absolutePath);
        long blockCount = stats.getBlockCountLong();
        long blockSize = stats.getBlockSizeLong();
        // Total block count times block size; for example 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 bytes.
        return blockCount * blockSize;
    }
}
