/*
 * Names the system file system as the default FileSystemType.
 */
package app.device;

import filesystem.FileSystemType;

public abstract class FileSystemDefaults {
    public static final FileSystemType defaultFileSystem() {
        return FileSystemType.SYSTEM;
    }
}
