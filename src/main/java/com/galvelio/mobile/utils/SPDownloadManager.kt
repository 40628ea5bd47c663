/*
 * Fetches a URL into a temporary file in the given directory and then renames that file onto the
 * target, returning true only when the copy reached end of stream and the rename succeeded.
 * download resets the byte count and the callback, opens both streams and passes them to
 * copyStream, which writes chunks of up to 8192 bytes and reports progress after each one. stop
 * sets a volatile flag that the copy loop checks between chunks, so another thread can end a
 * transfer early. The flag is never cleared, and an SSL failure sets it too, so later calls on the
 * same instance return false at once.
 */
package com.galvelio.mobile.utils

import app.download2.ProgressListener as ProgressCallback
import logging.LogWriter.LogLevel
import com.galvelio.mobile.model.Services
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import javax.net.ssl.SSLException

class SPDownloadManager {
    private var callback: ProgressCallback? = null
    @Volatile
    private var isStoped = false
    /**
     * Running byte count for the current download, reset to 0 each time one starts.
     */
    private var value = 0L
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buff = ByteArray(BUFFER_SIZE)
        while (true) {
            val n = input.read(buff, 0, BUFFER_SIZE)
            if (n == -1) {
                output.flush()
                output.close()
                input.close()
                break
            }
            output.write(buff, 0, n)
            // Progress is reported before n is added, so it lags one chunk: after two 8192-byte
            // chunks the callback has seen 0 and then 8192.
            callback?.run(value)
            value += n
            if (isStoped) {
                output.flush()
                output.close()
                input.close()
                break
            }
        }
    }

    fun download(
        urlParam: String,
        output: File,
        tmpDir: File,
        callback: ProgressCallback?
    ): Boolean {
        var input: InputStream? = null
        var outStream: OutputStream? = null
        var tempFile: File? = null
        if (isStoped) return false
        this.callback = callback
        value = 0
        // the temporary file is only removed when the download did not complete
        var completed = false
        return try {
            tempFile = File.createTempFile("download", ".tmp", tmpDir)
            // Only spaces are escaped; every other character is passed to URL unchanged.
            val destinationUrlStr = urlParam.replace(Regex(" "), "%20")
            outStream = BufferedOutputStream(FileOutputStream(tempFile))
            input = URL(destinationUrlStr).openStream()
            copyStream(input, outStream)
            // A stopped copy leaves completed false, so the finally block deletes the partial temp
            // file.
            if (isStoped) return false
            // A failed rename is logged and the call returns false.
            if (!tempFile.renameTo(output)) {
                Services.logger.e("not renamed " + tempFile.path + " to " + output.path)
                return false
            }
            completed = true
            true
        } catch (e: SSLException) {
            Services.logger.e(e)
            isStoped = true
            callback?.run(value)
            logException(e)
            false
        } catch (e: Exception) {
            Services.logger.e(e)
            callback?.run(value)
            logException(e)
            false
        } finally {
            if (!completed) {
                cleanUp(tempFile)
            }
            // copyStream closes both streams when it exits on its own, but an exception thrown
            // mid-copy skips that, so they are closed here as well.
            input?.let {
                try {
                    it.close()
                } catch (e: Exception) {
                    logException(e)
                }
            }
            try {
                outStream?.close()
            } catch (e: IOException) {
                logException(e)
            }
        }
    }

    private fun cleanUp(tempFile: File?) {
        try {
            if (tempFile != null && !tempFile.delete()) {
                Services.logger.e("not deleted " + tempFile.path)
            }
        } catch (e: Exception) {
            logException(e)
            Services.logger.e("Download Manager", e)
        }
    }

    private fun logException(e: Throwable) {
        Services.logWriter.writeLog(
            LogLevel.ERROR,
            SPDownloadManager::class.java.name,
            e.toString()
        )
    }

    fun isStopped(): Boolean {
        return isStoped
    }

    fun stop() {
        isStoped = true
    }

    companion object {
        private const val BUFFER_SIZE = 8192
    }
}
