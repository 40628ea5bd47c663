/*
 * Fetches a URL into a temporary file under a given directory and renames it onto the target once
 * the copy ends. download drives the copy through copyStream, which moves 8 KB chunks, adds each
 * to bytesRead and passes the running total to the stored listener. The volatile stopped flag, set
 * by stop or an SSL failure, cuts a copy short and makes later calls return false.
 */
package app.download2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.SSLException;

import kotlin.text.Regex;

import app.crashreport.AppLogger;
import app.crashreport.Loggers;

public final class Downloader {

    public long bytesRead;
    /**
     * Never cleared here, so once set it ends every later download on this instance.
     */
    public volatile boolean stopped;
    public ProgressListener progressListener;

    public final boolean download(
            String url,
            File file,
            File root,
            ProgressListener progressListener
    ) {
        if (stopped) return false;

        this.progressListener = progressListener;
        // Reset per call so totals cover this download only.
        bytesRead = 0;

        InputStream in = null;
        BufferedOutputStream out = null;
        boolean success = false;

        File temporary = null;
        try {
            temporary = File.createTempFile("download", ".tmp", root);
            // Only spaces are escaped: "a b.zip" becomes "a%20b.zip".
            url = new Regex(" ").replace(url, "%20");
            out = new BufferedOutputStream(new FileOutputStream(temporary));
            in = new URL(url).openStream();
            copyStream(in, out);
            // A stopped copy leaves a partial file; the finally block still deletes it because
            // success is false.
            if (stopped) return false;
            // renameTo reports failure by returning false, not by throwing, so its result decides
            // success.
            if (!temporary.renameTo(file))
                ((AppLogger) Loggers.getBiltLogger()).error("not renamed " + temporary.getPath() + " to " + file.getPath());
            else
                success = true;
        } catch (SSLException exception) {
            ((AppLogger) Loggers.getBiltLogger()).recordThrowable(exception);
            stopped = true; //Stopping downloads that causes ssl issues.
            if (progressListener != null) progressListener.run(bytesRead);
        } catch (Exception exception) {
            ((AppLogger) Loggers.getBiltLogger()).recordThrowable(exception);
            if (progressListener != null) progressListener.run(bytesRead);
        } finally {
            // the temporary file is only removed when the download failed
            try {
                if (!success && temporary != null && !temporary.delete())
                    ((AppLogger) Loggers.getBiltLogger()).error("not deleted " + temporary.getPath());
            } catch (Exception error) {
                ((AppLogger) Loggers.getBiltLogger()).errorWithCause("Download Manager", error);
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception error) {
                    ((AppLogger) Loggers.getBiltLogger()).errorWithCause("Download Manager", error);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException error) {
                    ((AppLogger) Loggers.getBiltLogger()).errorWithCause("Download Manager", error);
                }
            }
        }

        return success;
    }


    public final void copyStream(InputStream readStream, BufferedOutputStream writeStream) throws IOException {
        int n;
        byte[] buffer = new byte[1024 * 8]; //make a buffer of 8kB
        // read may return fewer bytes than the buffer holds, so only n are written and counted;
        // with full reads a 20,000-byte body reports 8192, 16384, then 20000.
        while ((n = readStream.read(buffer, 0, buffer.length)) != -1) {
            writeStream.write(buffer, 0, n);
            bytesRead += n;
            if (progressListener != null) progressListener.run(bytesRead);
            // Checked after each chunk, so a stop takes effect within one read.
            if (stopped) {
                writeStream.flush();
                writeStream.close();
                readStream.close();
                return;
            }
        }
        writeStream.flush();
        writeStream.close();
        readStream.close();
    }

    public final boolean isStopped() {
        return stopped;
    }

    public final void stop() {
        stopped = true;
    }

}
