/*
 * Callback that receives the running count of bytes copied so far.
 */
package app.download2;

public interface ProgressListener {
    void run(long total);
}
