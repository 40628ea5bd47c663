/*
 * Two-call contract for blocking and releasing, implemented here by DownloadServiceLock.
 */
package app.download4;

public interface ServiceLock {
    void lock();

    void unlock();
}
