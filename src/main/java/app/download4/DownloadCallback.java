package app.download4;

/**
 * The same id reaches onProgress and onDownloadDone for one download.
 */
public interface DownloadCallback {
    void onDownloadDone(int id, boolean success, int status, String message);

    void onDownloadError(String message);

    void onDownloadStopped();

    void onProgress(int id, long bytesRead, long totalBytes);
}
