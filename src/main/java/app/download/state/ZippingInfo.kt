/*
 * Pairs a downloaded archive file with the directory it unzips into.
 */
package app.download.state

import java.io.File

data class ZippingInfo(val zipFile: File, val unzippedDir: File)
