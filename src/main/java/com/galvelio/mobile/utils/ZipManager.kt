/*
 * Extracts a zip archive into a folder entry by entry, refusing any entry whose resolved path
 * would leave that folder. Missing directories are created as needed, and a failure to create one
 * is only logged. Each file is written through a shared 2048-byte buffer, overwriting any file
 * already at that path. Any exception, including the rejection of a bad entry, is logged, shown in
 * a dialog and makes the result false; files written before the failure stay on disk.
 */
package com.galvelio.mobile.utils

import android.content.Context
import app.crashreport.BiltLoggers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipManager {

    private const val FAILED_TO_CREATE_DIR_ERROR_MESSAGE = "ZipManager. Failed to create dir: "
    private const val BUFFER_SIZE = 2048

    fun unzip(context: Context, zipFile: String, outputDir: File) : Boolean {
        val buffer = ByteArray(BUFFER_SIZE)
        var isExtracted = false
        try {
            var destination: String = outputDir.absolutePath
            destination = if (!destination.endsWith("/")) "$destination/" else destination
            val outDir = File(destination)

            // A failed directory creation is only logged; the later write into it then throws and
            // ends in the catch below.
            if (!outDir.isDirectory && !outDir.mkdirs()) {
                BiltLoggers.biltLogger.error(FAILED_TO_CREATE_DIR_ERROR_MESSAGE + outDir.absolutePath)
            }

            ZipInputStream(BufferedInputStream(FileInputStream(zipFile), BUFFER_SIZE)).use { zipInputStream ->
                var extractedByteCount: Int
                var zipEntry: ZipEntry? = null
                var fileName: String

                // nextEntry returns null after the last entry, which ends the loop; zipEntry holds
                // the current entry for the body.
                while (zipInputStream.nextEntry?.also { zipEntry = it } != null) {
                    fileName = zipEntry?.name ?: ""
                    val outputFile = File(destination, fileName)
                    // With outputDir /data/out, an entry named "../x" resolves to /data/x and is
                    // rejected, while "a/b.txt" resolves inside and passes.
                    val outputFileCanonicalPath = outputFile.canonicalPath
                    val destinationPath = outputDir.canonicalPath
                    // Compare whole path components, so a sibling folder sharing the prefix is rejected.
                    if (outputFileCanonicalPath != destinationPath &&
                        !outputFileCanonicalPath.startsWith(destinationPath.removeSuffix(File.separator) + File.separator)
                    ) {
                        // The throw is caught below, so extraction stops and the call returns
                        // false even when earlier entries were already written.
                        throw IllegalArgumentException("ZipManager. Zip file contains unacceptable names, that may lead to zip path traversal vulnerability. Unzipping is denied.")
                    }

                    // This is set only once an entry passes the check, so an archive with no
                    // entries returns false.
                    isExtracted = true
                    if (zipEntry?.isDirectory == true) {
                        outputFile.let {
                            if (!it.isDirectory && !it.mkdirs()) {
                                BiltLoggers.biltLogger.error(FAILED_TO_CREATE_DIR_ERROR_MESSAGE + it.absolutePath)
                            }
                        }
                    } else {
                        outputFile.parentFile?.let {
                            if (!it.isDirectory && !it.mkdirs()) {
                                BiltLoggers.biltLogger.error(FAILED_TO_CREATE_DIR_ERROR_MESSAGE + it.absolutePath)
                            }
                        }

                        // Opening with append set to false truncates any existing file at that
                        // path.
                        BufferedOutputStream(FileOutputStream(outputFile, false), BUFFER_SIZE).use { bufferedOutputStream ->
                            try {
                                // read returns -1 at the end of the current entry, not of the
                                // whole archive.
                                while (zipInputStream.read(buffer, 0, BUFFER_SIZE).also { extractedByteCount = it } != -1) {
                                    bufferedOutputStream.write(buffer, 0, extractedByteCount)
                                }

                                zipInputStream.closeEntry()
                            } finally {
                                bufferedOutputStream.flush()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Every failure, from opening the archive to a rejected path or a failed write, is
            // logged and reported through DialogUtils before the result is forced to false.
            BiltLoggers.biltLogger.recordThrowable(e)
            DialogUtils.showException(e)
            isExtracted = false
        }
        return isExtracted
    }
}
