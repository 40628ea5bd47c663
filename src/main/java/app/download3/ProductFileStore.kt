/*
 * Keeps per-product files under the app's internal files directory. It starts background downloads
 * of tool, part, video, marketing and other images, then resolves local paths for them and falls
 * back to the remote URL when nothing is stored. Every directory is the product id followed by a
 * category path; for ZIP_PARTS and ZIP_VDS the archive name replaces "ZIP" in that path.
 * getFileDir creates folders on demand, so even lookups leave empty folders behind. Transfers are
 * deferred onto RxJava schedulers and handed to Downloader, and errors are only printed; the class
 * also reads JSON and VDS files, keeps one disclaimer PDF per product, and stores QR codes.
 */
package app.download3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import androidx.core.net.toUri
import app.crashreport.LoggerProvider
import app.download2.Downloader
import app.storage.ImageCategory
import app.storage.ImageCategory.MARKETING
import app.storage.ImageCategory.PARTS
import app.storage.ImageCategory.PRODUCT_DETAILS_LOGO
import app.storage.ImageCategory.QR
import app.storage.ImageCategory.TOOLS
import app.storage.ImageCategory.VIDEO
import app.storage.ImageCategory.ZIP_PARTS
import app.storage.ImageCategory.ZIP_VDS
import app.storage.PathSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util4.getVideoIdImageUrl
import app.util4.getVideoImageURL
import app.util4.hasTypeInName
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Every path is rooted at context.filesDir, and every network transfer goes through downloader;
 * the class is used through DisclaimerFileSource for disclaimer, part, tool and QR lookups.
 */
class ProductFileStore(private val context: Context, private val downloader: Downloader) : DisclaimerFileSource {

    /**
     * Returns as soon as the downloads are scheduled, and the work runs on background threads
     * afterwards. Tool images need replaceExisted, a non-empty parts list and a product id. Part
     * archives need needUseVds. Video thumbnails, the first external image and the vds image each
     * need only a product id.
     */
    fun downloadImagesIfNeeded(
        productId: Int?,
        parts: List<String>,
        prices: List<String>,
        emc: String?,
        videos: List<String>,
        externalImages: List<String>,
        vds: String,
        replaceExisted: Boolean,
        needUseVds: Boolean
    ) {
        if (parts.isNotEmpty() && replaceExisted && productId != null) {
            downloadToolImages(parts, productId)
        }

        // Every later step builds its folder from productId, so a null id ends the method here.
        if (productId == null) {
            return
        }

        if (needUseVds) {
            downloadPartImages(prices, productId, emc)
        }
        downloadImageVideo(productId, videos)
        val compositeDisposable = CompositeDisposable()
        // Only the first external image is used, so an empty first string skips the others even
        // when they are set.
        if (externalImages.isNotEmpty() && externalImages[0].length > 0) {
            // defer postpones downloadImageIfNotExist until subscription, so both the folder check
            // and the download run on an io thread rather than on the caller's thread.
            val productExternal = Observable.defer { Observable.just(downloadImageIfNotExist(externalImages[0], MARKETING, productId)) }.subscribeOn(Schedulers.io())
                .subscribe({
                    LoggerProvider.getBiltLogger().d("downloadImagesIfNeeded product External images downloaded")
                }, { exception ->
                    exception.printStackTrace()
                })
            compositeDisposable.add(productExternal)
        }

        if (vds.isNotEmpty()) {
            // The vds URL goes to the IMAGE category folder, where downloadImageIfNotExist keeps a
            // single file, so a changed file name replaces the earlier one.
            val task = Observable.defer { Observable.just(downloadImageIfNotExist(vds, ImageCategory.IMAGE, productId)) }.subscribeOn(Schedulers.io())
                .subscribe({
                    LoggerProvider.getBiltLogger().d("downloadImagesIfNeeded vds downloaded")
                }, { exception ->
                    exception.printStackTrace()
                })
            compositeDisposable.add(task)
        }
    }

    /**
     * Builds one ZipPartsDownloadTask per price path, passing localPartVdsName along, and
     * subscribes each on the computation scheduler; an empty list schedules nothing.
     */
    override fun downloadPartImages(prices: List<String>, productId: Int, localPartVdsName: String?) {
        if (prices.isNotEmpty()) {
            val compositeDisposable = CompositeDisposable()
            for (path in prices) {
                val task = Observable.defer(ZipPartsDownloadTask(this, path, productId, localPartVdsName))
                    .subscribeOn(Schedulers.computation())
                    .subscribe({
                        LoggerProvider.getBiltLogger().d("downloadImagesIfNeeded product part images downloaded")
                    }, { exception ->
                        exception.printStackTrace()
                    })

                compositeDisposable.add(task)
            }
        }
    }

    /**
     * Each thumbnail goes into its own folder named productId + VIDEO.path + "/" + videoId, which
     * is the layout getVideoUrl searches later.
     */
    fun downloadImageVideo(productId: Int, videos: List<String>) {
        if (videos.isEmpty()) return
        val compositeDisposable = CompositeDisposable()
        for (path in videos) {
            val videoId = path.getVideoIdImageUrl()
            val videoDir = getFileDir("" + productId + VIDEO.path + "/" + videoId)
            val partImageUrl = path.getVideoImageURL()
            // The folder above already exists, because getFileDir creates it, so a video without a
            // thumbnail URL still leaves an empty folder; getVideoUrl skips folders that have no
            // files in them.
            partImageUrl ?: continue
            val task = Observable.defer { Observable.just(loadImageToDir(partImageUrl, videoDir)) }.subscribeOn(Schedulers.io())
                .subscribe({
                    LoggerProvider.getBiltLogger().d("downloadImageVideo video images downloaded")
                }, { exception ->
                    exception.printStackTrace()
                })

            compositeDisposable.add(task)
        }
    }

    /**
     * Schedules one ToolsDownloadTask per image URL on the computation scheduler; an empty list
     * schedules nothing.
     */
    override fun downloadToolImages(imageUrls: List<String>, productId: Int) {
        if (imageUrls.isNotEmpty()) {
            val compositeDisposable = CompositeDisposable()
            for (path in imageUrls) {
                val task = Observable.defer(ToolsDownloadTask(this, path, productId)).subscribeOn(Schedulers.computation()).subscribe({
                    LoggerProvider.getBiltLogger().d("downloadImagesIfNeeded tools images downloaded")
                }, { exception ->
                    exception.printStackTrace()
                })
                compositeDisposable.add(task)
            }
        }
    }

    companion object {
        /**
         * When mainImagePart is given, returns the first listed file whose absolute path contains
         * separator + its last segment; this also matches longer names that start with it, and it
         * returns "" when nothing matches, without trying backupImagePart. Only when mainImagePart
         * is null is the backup name used.
         */
        private fun findLocalImagePath(
            imageDir: File,
            mainImagePart: String?,
            backupImagePart: String?
        ): String {
            var path = ""
            if (mainImagePart != null) {
                val url = Uri.parse(mainImagePart)
                val imageName = url.lastPathSegment
                if (imageName != null) {
                    val filesInDir = imageDir.listFiles()
                    if (filesInDir != null) {
                        val newPossibleImagePaths = ArrayList<File?>()
                        for (file in filesInDir) {
                            val str = file.absolutePath
                            if (str.contains(File.separator + imageName)) {
                                newPossibleImagePaths.add(file)
                            }

                        }
                        if (newPossibleImagePaths.isNotEmpty()) {
                            val imagePath = newPossibleImagePaths[0]
                            return imagePath!!.absolutePath
                        }
                    }
                }
            } else if (backupImagePart != null) {
                // For example, backup "123" gives "<imageDir>/123.png"; the file is not checked
                // for existence.
                path = String.format("%s.png", backupImagePart)
                return File(imageDir, path).absolutePath
            }
            return path
        }

        /**
         * Takes the last path segment and cuts it at its last ".pdf" when hasTypeInName accepts
         * it. For example, "docs/terms.pdf" gives "terms". A null or segment-less URL gives "".
         */
        fun extractFileName(url: String?): String {
            var tempUrl = url
            val uri = tempUrl?.toUri()
            var fileName = uri?.lastPathSegment
            if (fileName != null && hasTypeInName(fileName, ".pdf")) {
                fileName = fileName.substringBeforeLast(".pdf")
            }
            return fileName ?: ""
        }
    }

    /**
     * Returns null when no matching PDF is cached, so callers can decide to download it.
     */
    override fun getDisclaimerFile(productId: Int, disclaimerUrl: String?): File? = getDisclaimerFilePath(productId, disclaimerUrl)?.let { File(it) }

    /**
     * Searches the ImageCategory.All folder for a PDF file whose base name equals
     * extractFileName(disclaimerUrl). For example, the stored "terms.pdf" matches the URL
     * ".../terms.pdf". Returns null when the folder can't be listed or nothing matches.
     */
    override fun getDisclaimerFilePath(productId: Int, disclaimerUrl: String?): String? {
        val disclaimerFolder = getCacheDir(productId)
        val disclaimerUrlOrFileName = extractFileName(disclaimerUrl)
        val disclaimerFiles = disclaimerFolder.listFiles()

        disclaimerFiles?.let { files ->
            return files.firstOrNull {
                val isRequiredFile = hasTypeInName(it.name, ".pdf")

                it.isFile && (isRequiredFile && it.nameWithoutExtension == disclaimerUrlOrFileName)
            }?.absolutePath
        }

        return null
    }

    override fun deleteOldDisclaimer(productId: Int, disclaimerUrl: String?) {
        deleteOldDisclaimer(getCacheDir(productId), extractFileName(disclaimerUrl))
    }

    /**
     * Removes every PDF whose base name differs from the current one, so only the current
     * disclaimer survives. A blank name returns early, so a missing URL never empties the folder.
     */
    fun deleteOldDisclaimer(directory: File?, currentDisclaimerFileName: String?) {
        if (currentDisclaimerFileName.isNullOrBlank()) return

        directory?.listFiles()?.forEach { file ->
            if (file.isFile && hasTypeInName(file.name, ".pdf") && file.nameWithoutExtension != currentDisclaimerFileName) {
                file.delete()
            }
        }
    }

    /**
     * A null name falls back to the plain category folder; the result comes from loadImageToDir.
     */
    fun downloadImage(url: String, category: ImageCategory, productId: Int, name: String?): Boolean {
        val downloadSuccess = false

        if (TextUtils.isEmpty(url)) {
            return downloadSuccess
        }

        // The name changes the folder only for ZIP_PARTS and ZIP_VDS; for other categories this
        // resolves to the same folder as the call without a name.
        val parentFileDir = if (name == null) null else getFileDir(productId, name, category)
        val imageDir = if (parentFileDir != null) parentFileDir else getFileDir(productId, category)

        return loadImageToDir(url, imageDir)
    }

    /**
     * Uses the URL's decoded last path segment as the file name and downloads only when that file
     * is missing. true means that download was called and returned; an existing file, a name
     * outside the folder or a URL without a segment gives false.
     */
    fun loadImageToDir(url: String, imageDir: File): Boolean {
        var downloadSuccess = false

        val url = Uri.parse(url)
        val imageName = url.lastPathSegment

        if (imageName != null) {
            val imageFile = File(imageDir.path, imageName)
            // A segment such as ".." resolves to the parent folder, fails the prefix check and is
            // refused before any file is written.
            if (!isInsideDir(imageDir, imageFile)) {
                return downloadSuccess
            }

            if (!imageFile.exists()) {
                downloader.download(url.toString(), imageFile, imageDir, null)
                downloadSuccess = true
                LoggerProvider.getBiltLogger().d("loadImageToDir imageName: $imageName" + " imageFile: " + imageFile.absolutePath)
            } else {
                LoggerProvider.getBiltLogger().d("loadImageToDir Image exist $imageName" + " imageFile: " + imageFile.absolutePath)
            }
        }

        return downloadSuccess
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The appended separator keeps a sibling such
     * as "images2" from passing as inside "images", and it also makes the folder itself count as
     * not inside. An IOException counts as outside.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            val basePath = dir.canonicalFile.path
            file.canonicalFile.path.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Recursively deletes the VDS folder extracted for emc; a null emc does nothing.
     */
    override fun deleteVdsFile(productId: Int, emc: String?) {
        if (emc != null) {
            val vdsDir = getFileDir(productId, emc, ZIP_VDS)
            LoggerProvider.getBiltLogger().d("deleteVdsFile productId: $productId vds is deleted: ${deleteFile(vdsDir)}")
        }
    }

    /**
     * Deletes recursively. Files and empty folders are renamed first, then deleted, and true is
     * returned without checking the final delete. A folder that still has entries after its
     * children are processed gives false, as does a missing file or null.
     */
    override fun deleteFile(file: File?): Boolean {
        if (file != null && file.exists()) {
            if (file.isDirectory) {
                // list() returns null when the folder can't be read, so such a folder is reported
                // as not deleted.
                val children = file.list() ?: return false
                if (children.isEmpty()) {
                    // Renamed to a unique path first, then deleted
                    val deleteFolder = File(file.absolutePath + System.currentTimeMillis())
                    file.renameTo(deleteFolder)
                    deleteFolder.delete()
                    return true
                }
                file.list()?.forEach {
                    deleteFile(File(file, it))
                }
                // Lists the folder again after the recursion, because any child that could not be
                // removed must keep the folder in place.
                if (file.list()?.isEmpty() == true) {
                    val renamedFolder = File(file.absolutePath + System.currentTimeMillis())
                    file.renameTo(renamedFolder)
                    renamedFolder.delete()
                    return true
                }
                return false
            } else {
                val createFile = File(file.absolutePath + System.currentTimeMillis())
                file.renameTo(createFile)
                createFile.delete()
                return true
            }
        }
        return false
    }

    /**
     * Creates destinationFilePath as a folder, including parents, then renames file to that same
     * path; the rename result is only logged, and a null destination does nothing.
     */
    fun moveFile(file: File, destinationFilePath: String?) {
        if (destinationFilePath != null) {
            val destinationFolder = File(destinationFilePath)
            destinationFolder.mkdirs()
            val destination = destinationFolder
            val isMoved = file.renameTo(destination)
            LoggerProvider.getBiltLogger().d("moveFile is renamed: $isMoved")
        }
    }

    /**
     * The product id text is directly followed by category.path, and this method adds no separator
     * between them.
     */
    override fun getFileDir(productId: Int, category: ImageCategory): File =
        getFileDir("" + productId + category.path)

    /**
     * For ZIP_PARTS and ZIP_VDS, the name's last segment minus ".zip" replaces "ZIP" in the
     * category path. For example, "x/ABC.zip" turns the "ZIP" in that path into "ABC". Other
     * categories ignore name.
     */
    override fun getFileDir(productId: Int, name: String?, category: ImageCategory): File {
        var categoryPath = category.path
        if (!TextUtils.isEmpty(name) &&
            (category == ZIP_PARTS || category == ZIP_VDS)
        ) {
            val url = Uri.parse(name)
            val fileName = url.lastPathSegment
            // The segment must be a bare file name, since File(fileName).name only equals it when
            // it has no separator, and must not be "..", so it can't lead outside the product
            // folder.
            if (fileName != null && fileName == File(fileName).name && fileName != "..") {
                val replaceFileName = fileName.replace(".zip", "")
                categoryPath = category.path.replace("ZIP", replaceFileName)
            }
        }
        return getFileDir("" + productId + categoryPath)
    }

    /**
     * Creates the folder and its parents if missing; the mkdirs result is ignored, so the returned
     * File may not exist.
     */
    fun getFileDir(path: String): File {
        val dir = File(context.filesDir, path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Keeps one image per category folder by comparing the first listed file with the text after
     * the URL's last '/'. For example, a folder holding "old.png" and a URL ending "/new.png"
     * deletes old.png, downloads new.png and returns true. A matching name returns false, and an
     * empty folder downloads and returns true.
     */
    fun downloadImageIfNotExist(url: String?, category: ImageCategory, productId: Int): Boolean {
        if (TextUtils.isEmpty(url)) return false
        val imageDir = getFileDir(productId, category)
        val networkImageName = getLastSegment(url!!)
        if (!isInsideDir(imageDir, File(imageDir.path, networkImageName))) return false
        val fileList = imageDir.listFiles()

        return if (!fileList.isNullOrEmpty()) {
            val localImageName = fileList[0].toUri().lastPathSegment
            // Only the first listed file is compared and deleted, so any further files in the
            // folder stay untouched.
            if (localImageName != null && localImageName != networkImageName) {
                deleteFile(fileList[0])
                val imageFile = File(imageDir.path, networkImageName)
                downloader.download(url, imageFile, imageDir, null)
                LoggerProvider.getBiltLogger().d("downloadImageIfNotExist localImageName: $localImageName networkImageName: $networkImageName")
                true
            } else {
                LoggerProvider.getBiltLogger().d("Image exist $url")
                false
            }
        } else {
            val imageFile = File(imageDir.path, networkImageName)
            downloader.download(url, imageFile, imageDir, null)
            LoggerProvider.getBiltLogger().d("Image downloaded $url")
            true
        }
    }

    /**
     * lastIndexOf returns -1 when there is no '/', so the whole string is returned. A query string
     * stays part of the name, e.g. "a/b.png?v=2" gives "b.png?v=2".
     */
    fun getLastSegment(url: String): String {
        val lastSlashIndex = url.lastIndexOf('/')
        return url.substring(lastSlashIndex + 1)
    }

    /**
     * Searches the ZIP_PARTS folder extracted for emc.
     */
    override fun getPartImagePathWithVds(productId: Int, emc: String?, mainImagePart: String?, backupImagePart: String?): String {
        val imageDir = getFileDir(productId, emc, ZIP_PARTS)
        return findLocalImagePath(imageDir, mainImagePart, backupImagePart)
    }

    /**
     * Prefers the extracted ZIP_PARTS folder and switches to the PARTS folder when it is empty.
     * emc does not affect the PARTS path, because getFileDir uses the name only for ZIP
     * categories. An unlistable folder gives "".
     */
    override fun getPartImagePathNoVds(productId: Int, emc: String?, mainImagePart: String?, backupImagePart: String?): String {
        var imageDir = getFileDir(productId, emc, ZIP_PARTS)
        val parts = imageDir.listFiles()
        parts?.let {
            if (parts.isEmpty()) {
                imageDir = getFileDir(productId, emc, PARTS)
            }
            return findLocalImagePath(imageDir, mainImagePart, backupImagePart)
        }
        return ""
    }

    /**
     * Lists only ".vds" files, ignoring case. A blank selectedPartName returns the first listed
     * file. Otherwise, for example, "de" maps to "DE_DE" and the first file in sorted path order
     * whose name contains it is chosen, then any "EN_US" file, then the shortest name.
     */
    fun findVDSFile(productId: Int, emc: String, selectedPartName: String): File? {
        val vdsDir = getFileDir(productId, emc, ZIP_VDS)
        val parts = vdsDir.listFiles { file -> file.isFile && file.name.endsWith(".vds", ignoreCase = true) }
        parts?.let { partsArray ->
            if (partsArray.isNotEmpty()) {
                return when {
                    selectedPartName.isBlank() -> partsArray[0]
                    else -> {
                        // Language code mapped to the label used in VDS file names
                        val nestedPartName = when (selectedPartName) {
                            "ar" -> "AR"
                            "de" -> "DE_DE"
                            "en" -> "EN_US"
                            "es" -> "ES_EU"
                            "fr" -> "FR"
                            "it" -> "IT"
                            "ja" -> "JA"
                            "ko" -> "KO"
                            "ru" -> "RU"
                            "sv" -> "SV"
                            "en_AU" -> "EN_AU"
                            "en_GB" -> "EN_GB"
                            "en_NZ" -> "EN_NZ"
                            "en_US" -> "EN_US"
                            "es_MX" -> "ES_ES"
                            "fr_CA" -> "FR_CA"
                            "pt_BR" -> "PT_BR"
                            "pt_PT" -> "PT_PT"
                            "ru_RU" -> "RU"
                            else -> "EN_US"
                        }
                        partsArray.sorted().firstOrNull {
                            it.name.contains(nestedPartName, ignoreCase = true)
                        }
                        ?: partsArray.firstOrNull {
                            it.name.contains("EN_US", ignoreCase = true)
                        }
                        ?: if (partsArray.isEmpty()) partsArray[0] else {
                            // Only a strictly shorter name replaces the current pick, so the
                            // earliest of equal lengths wins. For name lengths [10, 8, 8], index 1
                            // is picked; when index 0 is shortest, smallestFile stays null and
                            // index 0 is returned.
                            var smallestFile: File? = null
                            val lastIndex = partsArray.lastIndex
                            if (lastIndex != 0) {
                                var currentSize = partsArray[0].name.length
                                (0..lastIndex).map {
                                    val fileSize = partsArray[it].name.length
                                    if (currentSize > fileSize) {
                                        currentSize = fileSize
                                        smallestFile = partsArray[it]
                                    }
                                }
                            }
                            smallestFile ?: partsArray[0]
                        }
                    }
                }
            }
        }
        // Reached when the folder can't be listed or holds no .vds file; File.delete removes a
        // folder only when it is empty, so a folder with other files stays.
        vdsDir.delete()
        return null
    }

    override fun findAbsoluteVDSPath(productId: Int, selectedPartName: String, emc: String): String {
        return findVDSFile(productId, emc, selectedPartName)?.let { "file://${it.absolutePath}" } ?: ""
    }

    /**
     * Searches the VIDEO subfolders named by video id and returns the first file in the one
     * matching originUrl. When subfolders exist but none matches, the original URL is returned.
     * When the VIDEO folder is empty or unlistable, the remote thumbnail URL is returned instead,
     * or "" if there is none.
     */
    fun getVideoUrl(originUrl: String, productId: Int): String {
        val video = getFileDir(productId, VIDEO)
        val videoList = video.listFiles()
        videoList?.takeIf { it.isNotEmpty() }?.let { list ->
            for (partVideo in list) {
                val partPart = partVideo.toUri().lastPathSegment
                val videoId = originUrl.getVideoIdImageUrl()
                val videoParts = partVideo.listFiles()
                videoParts?.let {
                    if (videoId != null &&
                        videoId == partPart && videoParts.isNotEmpty()
                    ) {
                        return videoParts[0].absolutePath
                    }
                }
            }
            return originUrl
        }
        val url = originUrl.getVideoImageURL()
        return if (url == null) {
            ""
        } else {
            url
        }
    }

    /**
     * Compares the last path segment of each stored tool image with that of originImageUrl and
     * returns the first match's local path; otherwise the remote URL is returned unchanged.
     */
    override fun getToolUrl(originImageUrl: String, productId: Int): String {
        val toolDir = getFileDir(productId, TOOLS)
        val tools = toolDir.listFiles()
        tools?.let {
            if (tools.isNotEmpty()) {
                for (partImage in tools) {
                    val partImageUrlPart = partImage.toUri().lastPathSegment
                    val imageFileName = originImageUrl.toUri().lastPathSegment
                    if (imageFileName == partImageUrlPart) {
                        return partImage.absolutePath
                    }
                }
            }
        }
        return originImageUrl
    }

    /**
     * True only when the QR folder has entries and a file named qrName exists in it.
     */
    override fun isQrCodeExist(productId: Int, qrName: String): Boolean {
        val qrDirectory = getFileDir(productId, QR)
        val qrCodeInDirectory = qrDirectory.listFiles()
        val extensionFile = File("$qrDirectory${File.separator}$qrName")
        return !qrCodeInDirectory.isNullOrEmpty() && extensionFile.exists()
    }

    /**
     * Copies the stream into the QR folder in 4 KB chunks, overwriting a file of the same name,
     * and returns its path. use closes both streams, and an IOException is logged and gives "".
     */
    override fun saveQrCodeToInternalStorage(productId: Int, inputStream: InputStream, fileName: String): String {
        val destinationFile = File("${getFileDir(productId, QR)}${File.separator}$fileName")
        val bufferSize = 1024 * 4
        val buffer = ByteArray(bufferSize)
        var bytes = 0
        try {
            inputStream.use { input ->
                FileOutputStream(destinationFile).use { output ->
                    while (input.read(buffer).also { bytes = it } != -1) {
                        output.write(buffer, 0, bytes)
                    }
                    output.flush()
                    return destinationFile.path
                }
            }
        } catch (ex: IOException) {
            LoggerProvider.getBiltLogger().e(ex)
        }
        return ""
    }

    /**
     * The ImageCategory.All folder doubles as the disclaimer PDF cache read by
     * getDisclaimerFilePath and deleteOldDisclaimer.
     */
    fun getCacheDir(productId: Int) = getFileDir(productId, ImageCategory.All)

    /**
     * Returns the first file in the MARKETING folder, which downloadImageIfNotExist keeps to one
     * image. An empty folder returns url, and a folder that can't be listed returns "".
     */
    fun getMarketingImageUrl(productId: Int, url: String): String {
        val marketingDir = getFileDir(productId, MARKETING)
        val marketingImages = marketingDir.listFiles()?.toList()
        return marketingImages?.let {
            if (!it.isNullOrEmpty()) {
                val marketingImageFile = it[0]
                marketingImageFile.absolutePath
            }
            else url
        } ?: run {
            ""
        }
    }

    /**
     * The first file in the logo folder wins, and an empty or unlistable folder gives "".
     */
    fun getProductDetailsLogoUrlLocal(productId: Int): String {
        val logoDir = getFileDir(productId, PRODUCT_DETAILS_LOGO)
        val files = logoDir.listFiles()?.toList()
        files?.let {
            if (it.isNotEmpty()) {
                val imageFile = it[0]
                return imageFile.absolutePath
            }
        }
        return ""
    }

    /**
     * Reads the whole file into memory in 2 KB chunks and decodes it as UTF-8. read returns -1 at
     * the end, which ends the loop. A missing path, a folder, or any exception gives "".
     */
    override fun jsonFileToString(path: String): String {
        val file = File(path)
        val outputStream = ByteArrayOutputStream()

        when {
            file.exists() && file.isFile -> try {
                FileInputStream(file).use { input ->
                    val buffer = ByteArray(size = 2048)
                    var length = input.read(buffer)
                    while (length > 0) {
                        outputStream.write(buffer, 0, length)
                        length = input.read(buffer)
                    }
                    return outputStream.toByteArray().toString(Charsets.UTF_8)
                }
            } catch (e: Exception) {
                LoggerProvider.getBiltLogger().e(e)
            }
        }
        return ""
    }

    /**
     * productEmc is a folder path, and the file read is typeCategory.path inside it. Returns null
     * when the folder doesn't exist, and "" when the file inside is missing.
     */
    override fun fromJson(productEmc: String, typeCategory: PathSource): String? {
        val file = File(productEmc)
        if (file.exists()) {
            if (file.isDirectory) {
                val result = jsonFileToString(productEmc + File.separator + typeCategory.path)
                return result
            }
        }
        return null
    }

    /**
     * A blank part name skips the language lookup. When no .vds file is found, findVDSFile also
     * deletes the folder if it is empty.
     */
    override fun isVDSFileExist(productId: Int, emc: String): Boolean {
        return findVDSFile(productId, emc, "") != null
    }

    /**
     * MEDIA_MOUNTED is the state for storage mounted with read and write access.
     */
    fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the given path. createNewFile returns false
     * for an existing file, which FileOutputStream then overwrites. Parent folders are not
     * created, so a missing parent ends in a logged exception.
     */
    fun createReceiptLocalImageFile(fileName: String, fileToUpload: Bitmap) {
        try {
            val file = File(fileName)
            file.createNewFile()
            val fileOutputStream = FileOutputStream(file)
            fileToUpload.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            LoggerProvider.getBiltLogger().e("File not found: ", e)
        } catch (e: IOException) {
            LoggerProvider.getBiltLogger().e("Error accessing file: ", e)
        }
    }

    /**
     * mkdir creates only one folder level under filesDir. An IOException from createNewFile is
     * passed to the caller, as the annotation declares, and an existing file is returned as it is.
     */
    @Throws(IOException::class)
    fun getFile(dirName: String, fileName: String): File {
        val directory = File(context.filesDir, dirName)

        if (!directory.exists()) {
            directory.mkdir()
        }

        val file = File(directory, fileName)

        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }
}
