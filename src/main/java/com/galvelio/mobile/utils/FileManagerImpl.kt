/*
 * Resolves per-product folders under the app's internal files directory and uses them to cache,
 * look up, download and delete images, VDS files, QR codes and disclaimer PDFs, plus receipt
 * images and JSON reads at caller-given paths. Product folders are built through getFileDir(path),
 * which creates missing folders; the overloads join a product id with a FolderType path and may
 * swap the literal 'ZIP' for a zip file's name. Lookups return a local absolute path when a
 * matching cached file exists and otherwise fall back to a remote URL or an empty string.
 * Downloads go through SPDownloadManager, and the batch methods wrap each one in a deferred
 * Observable on an RxJava scheduler, so they return before any file arrives. deleteFile renames a
 * file or folder with a time suffix before deleting it.
 */
package com.galvelio.mobile.utils

import io.reactivex.Observable

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment

import api.dto.ProcedurePurchaseDTO
import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.selteza.api.product.ProductDto
import com.galvelio.selteza.api.product.VideoDto
import com.galvelio.database.video.VideoDBO
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.model.vo.ToolVO

import app.storage.ImageCategory as FolderType
import app.storage.PathSource as JsonFileType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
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
import java.nio.charset.StandardCharsets

/**
 * A Kotlin object, so one shared instance serves every caller; it has no fields, and all state it
 * works with lives on disk.
 */
object FileManagerImpl : FileManager {

    /**
     * Resolves path against the application's filesDir and creates the folder and any missing
     * parents with mkdirs, so callers can list or write into it at once; the mkdirs result is not
     * checked, so the File is returned even if creation failed.
     */
    override fun getFileDir(path: String): File {
        val file = File(BiltApplication.instance.applicationContext?.filesDir, path)
        if (!file.exists()) {
            file.mkdirs()
        }

        return file
    }

    override fun getFileDir(productId: Int, file: FolderType): File {
        // The id and the folder type path are joined with no separator added: productId 42 and a
        // type path p give filesDir/42p.
        return getFileDir(productId.toString() + file.path)
    }

    override fun getFileDir(productId: Int, zip: String?, file: FolderType): File {
        var fileDirName = file.path
        if (!zip.isNullOrEmpty() && (file == FolderType.ZIP_PARTS || file == FolderType.ZIP_VDS)) {
            val uri = Uri.parse(zip)
            val zipPath = uri.lastPathSegment?.replace(".zip", "")
            zipPath?.let {
                fileDirName = file.path.replace("ZIP", it)
            }
        }
        return getFileDir(productId.toString() + fileDirName)
    }

    override fun getCacheDir(productId: Int): File {
        return getFileDir(productId, FolderType.All)
    }

    /**
     * The id comes from productDBO first, and productDto is read only when productDBO is null. The
     * value -1 means no id, so a null model, a model with neither object, or a null DTO productId
     * all return null instead of a folder.
     */
    override fun getCacheDir(biltRuntimeModel: BILTRuntimeModel?): File? {
        biltRuntimeModel?.let {
            var productId = -1
            if (it.productDBO != null) {
                it.productDBO?.let { productDBO ->
                    productId = productDBO.productId
                }
            } else if (it.productDto != null) {
                productId = biltRuntimeModel.productDto?.productId ?: -1
            }

            if (productId != -1) {
                return getFileDir(productId, FolderType.All)
            }
        }
        return null
    }

    //Load image to dir(dir and file name comes from url)
    override fun loadImageToDir(url: String, dir: File): Boolean {
        // Names the local file after the URL's last path segment and calls
        // SPDownloadManager.download only when that file is missing. true means a download was
        // requested; whether the file is complete on return depends on that class. A URL with no
        // path segment returns false.
        var isProcess = false
        Uri.parse(url).lastPathSegment?.let { newImageName ->
            val imageFile = File(dir.path, newImageName)
            if (!imageFile.exists()) {
                SPDownloadManager().download(url, imageFile, dir, null)
                isProcess = true
                Services.logger.d("loadImageToDir imageName: $newImageName imageFile: ${imageFile.absolutePath}")
            } else {
                Services.logger.d("loadImageToDir Image exist $newImageName imageFile: ${imageFile.absolutePath}")
            }
        }
        return isProcess
    }

    override fun getLastSegment(path: String): String {
        // Keeps everything after the last '/', or the whole string when there is none, since
        // lastIndexOf gives -1; 'a/b/c.png' gives 'c.png'. Unlike Uri.lastPathSegment, any query
        // string is kept.
        return path.substring(path.lastIndexOf('/') + 1)
    }

    override fun isExternalStorageWritable(): Boolean {
        // Only MEDIA_MOUNTED counts; a read-only mount or any other state returns false.
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            return true
        }
        return false
    }

    override fun getToolUrl(toolVO: ToolVO, productId: Int): String {
        // Matches cached tool images by file name alone. Each file in the product's TOOLS folder
        // is compared with the last segment of toolVO.imageUrl, and the first match's absolute
        // path is returned. With no match, an empty folder or a failed listing, the remote
        // imageUrl is returned, or '' when it is null.
        val imageDir = getFileDir(productId, FolderType.TOOLS)

        val imageList = imageDir.listFiles()
        if (imageList != null && imageList.isNotEmpty()) {
            for (file in imageList) {
                val imageName = Uri.fromFile(file).lastPathSegment
                val toolImageName = Uri.parse(toolVO.imageUrl ?: "").lastPathSegment
                if (toolImageName == imageName) {
                    return file.absolutePath
                }
            }
        }

        return toolVO.imageUrl ?: ""
    }

    override fun getVideoUrl(videoDBO: VideoDBO, productId: Int): String {
        // Looks for a subfolder of the product's VIDEO folder named after the id extracted from
        // videoUrl, and returns the first file inside it as the local thumbnail;
        // downloadImageVideo creates and fills these folders. listFiles gives no ordering
        // guarantee, so when a folder holds several files, any one of them may be returned.
        val videoDir = getFileDir(productId, FolderType.VIDEO)

        val videoDirList = videoDir.listFiles()
        if (videoDirList != null && videoDirList.isNotEmpty()) {
            // Each video has its own folder named by the video id
            for (dir in videoDirList) {
                val dirName = Uri.fromFile(dir).lastPathSegment
                // videoId depends only on videoDBO, so it is the same on every pass.
                val videoId = (videoDBO.videoUrl ?: "").getVideoIdImageUrl()
                val imageFiles = dir.listFiles()
                if (videoId != null && videoId == dirName && imageFiles != null && imageFiles.isNotEmpty()) {
                    return imageFiles[0].absolutePath
                }
            }
            // When video folders exist but none matches, the thumbnail URL is returned, as it is
            // when the VIDEO folder is empty or unreadable.
            return (videoDBO.videoUrl ?: "").getVideoImageURL() ?: ""
        }

        return (videoDBO.videoUrl ?: "").getVideoImageURL() ?: ""
    }

    override fun getPartImagePathWithVds(
        productId: Int,
        zipUrl: String?,
        partImageFileName: String?,
        localPartImagePath: String?,
    ): String {
        // The arguments are passed to parsePurchase by position, so partImageFileName becomes its
        // remoteUrl and localPartImagePath becomes its fileName.
        val imageDir = getFileDir(productId, zipUrl, FolderType.ZIP_PARTS)
        return parsePurchase(partImageFileName, localPartImagePath, imageDir)
    }

    override fun getPartImagePathNoVds(
        productId: Int,
        zipUrl: String?,
        partImageFileName: String?,
        localPartImagePath: String?,
    ): String {
        // check image files from zip dir
        val imageZipDir = getFileDir(productId, zipUrl, FolderType.ZIP_PARTS)
        // Prefers the zip-specific ZIP_PARTS folder and looks in PARTS only when that folder is
        // empty. A failed listing (null) returns '' without trying PARTS.
        val imageList = imageZipDir.listFiles()
        if (imageList != null) {
            // check image files from parts dir
            return if (imageList.isEmpty()) {
                // PARTS is not one of the zip types, so zipUrl has no effect here and the plain
                // PARTS folder is used.
                val imageDir = getFileDir(productId, zipUrl, FolderType.PARTS)
                parsePurchase(partImageFileName, localPartImagePath, imageDir)
            } else {
                parsePurchase(partImageFileName, localPartImagePath, imageZipDir)
            }
        }
        return ""
    }

    private fun parsePurchase(remoteUrl: String?, fileName: String?, imageDir: File): String {
        // With a remote name, returns the first file whose absolute path contains the separator
        // followed by the URL's last segment. This is a substring test, so a longer name that
        // starts with the segment also matches. No match, a failed listing or a URL with no
        // segment gives ''.
        if (remoteUrl != null) {
            Uri.parse(remoteUrl)?.lastPathSegment?.let { imageName ->
                val imageList = imageDir.listFiles()
                imageList?.let { list ->
                    val filterList = ArrayList<File>()
                    list.forEach { file ->
                        val path = file.absolutePath
                        if (path.contains(File.separator + imageName)) {
                            filterList.add(file)
                        }
                    }
                    return if (filterList.isNotEmpty()) {
                        filterList[0].absolutePath
                    } else {
                        ""
                    }
                }
            }
        } else {
            // Without a remote name, builds imageDir/<name>.png and returns it without checking
            // that the file exists; if both arguments are null the result is ''.
            fileName?.let { name ->
                return File(imageDir, String.format("%s.png", name)).absolutePath
            }
        }
        return ""
    }

    override fun getManufacturerLogoUrlLocal(productId: Int): String {
        // Treats whatever file listFiles yields first as the logo, with no name check, and returns
        // '' for an empty or unreadable folder.
        val fileDir = getFileDir(productId, FolderType.MANUFACTURER)
        val files = fileDir.listFiles()

        return if (!files.isNullOrEmpty()) {
            files.toList()[0].absolutePath
        } else {
            ""
        }
    }

    override fun getProductDetailsLogoUrlLocal(productId: Int): String {
        // Uses the same first-file rule as the manufacturer logo, applied to the
        // PRODUCT_DETAILS_LOGO folder.
        val fileDir = getFileDir(productId, FolderType.PRODUCT_DETAILS_LOGO)
        val files = fileDir.listFiles()

        return if (!files.isNullOrEmpty()) {
            files.toList()[0].absolutePath
        } else {
            ""
        }
    }

    override fun getMarketingImageUrl(productId: Int, marketingImageUrlDto: String): String {
        val fileDir = getFileDir(productId, FolderType.MARKETING)
        val files = fileDir.listFiles()

        // There are three outcomes: a cached path when the MARKETING folder has files, the passed
        // remote URL when it is empty, and '' when listing fails.
        return if (files != null) {
            // Fall back to the given url when no local image exists
            if (files.isNotEmpty()) {
                files.toList()[0].absolutePath
            } else {
                marketingImageUrlDto
            }
        } else {
            ""
        }
    }

    override fun removeMarketingImageFile(productId: Int) {
        // Deletes each entry with File.delete rather than deleteFile and leaves the folder itself.
        // File.delete signals failure by returning false, not by throwing, so the catch handles
        // only exceptions such as SecurityException.
        val files = getFileDir(productId, FolderType.MARKETING).listFiles()
        files?.forEach { file ->
            try {
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                Services.logger.d(e.message ?: "")
            }
        }
    }

    override fun downloadToolImages(procedureDTOs: List<ProcedureDTO>?, productId: Int) {
        // Schedules one deferred download per tool of every procedure on the computation scheduler
        // and returns at once. defer makes downloadImage run on the scheduler thread at
        // subscription time. Failures are only logged.
        if (procedureDTOs != null && procedureDTOs.isNotEmpty()) {
            val cp = CompositeDisposable()
            procedureDTOs.forEach { procedureDTO ->
                procedureDTO.getTools().forEach { tool ->
                    val d = Observable.defer {
                        val toolImageUrl = tool.imageUrl
                        return@defer Observable.just(downloadImage(toolImageUrl, FolderType.TOOLS, productId, null))
                    }.subscribeOn(Schedulers.computation()).subscribe({
                        Services.logger.d("")
                    }, {
                        Services.logger.e(it)
                    })
                    cp.add(d)
                }
            }
        }
    }

    override fun downloadPartImages(purchaseGroupDTO: List<ProcedurePurchaseDTO>?, productId: Int, zip: String?) {
        // Follows the downloadToolImages pattern for every purchase in every group, saving into
        // the zip-specific ZIP_PARTS folder. imageFileName is passed as the download URL. A null
        // imageFileName becomes '', for which downloadImage returns false, and groups with null
        // purchases are skipped.
        if (purchaseGroupDTO != null && purchaseGroupDTO.isNotEmpty()) {
            val cp = CompositeDisposable()
            purchaseGroupDTO.forEach { purchaseGroupDto ->
                purchaseGroupDto.purchases?.forEach { purchaseDto ->
                    val d = Observable.defer {
                        val partImageFileName = purchaseDto.imageFileName ?: ""
                        return@defer Observable.just(downloadImage(partImageFileName, FolderType.ZIP_PARTS, productId, zip))
                    }.subscribeOn(Schedulers.computation()).subscribe({
                        Services.logger.d("")
                    }, {
                        Services.logger.e(it)
                    })
                    cp.add(d)
                }
            }
        }
    }

    private fun getVdsLocale(lang: String): String {
        // Maps an app language tag to the token searched for in VDS file names; 'de' gives 'DE_DE'
        // and 'fr_CA' gives 'FR_CA'. Matching is exact and case-sensitive, so any tag not listed,
        // such as 'de_AT' or 'DE', falls back to 'EN_US'.
        return when (lang) {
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
            "en_US" -> "EN_US"
            "en_AU" -> "EN_AU"
            "en_GB" -> "EN_GB"
            "en_NZ" -> "EN_NZ"
            "es_MX" -> "ES_ES"
            "fr_CA" -> "FR_CA"
            "pt_BR" -> "PT_BR"
            "pt_PT" -> "PT_PT"
            "ru_RU" -> "RU"
            else -> "EN_US"
        }
    }

    private fun getVDSFile(files: Array<File>, language: String): File {
        // Picks in this order. A blank language takes the first listed file. Otherwise it takes
        // the first name in sorted order that contains the locale token, then the first name
        // containing EN_US, then the shortest name. files must be non-empty, which findVDSFile
        // ensures. Because contains is used, 'FR' also matches 'FR_CA', and sorting decides
        // between them: X_FR.vds sorts before X_FR_CA.vds because '.' precedes '_'.
        if (language.isBlank()) return files[0]
        val vdsLocale = getVdsLocale(language)
        val enUmFile = files.firstOrNull { it.name.contains("EN_US", ignoreCase = true) }
        val locale = files.sorted().firstOrNull { it.name.contains(vdsLocale, ignoreCase = true) }
        return locale ?: run {
            enUmFile ?: run {
                return files.minByOrNull { it.name.length } ?: files[0]
            }
        }
    }

    override fun findVDSFile(productId: Int, snapFilePath: String, language: String): File? {
        // snapFilePath holds the zip URL stored for the product, so this resolves the same
        // zip-specific ZIP_VDS folder that deleteVdsFile removes. Only names ending in '.vds'
        // count. When there are none, or listing fails, the folder that getFileDir just created is
        // removed with File.delete, which succeeds only on an empty folder, and null is returned.
        val file = getFileDir(productId, snapFilePath, FolderType.ZIP_VDS)
        val files = file.listFiles { _, name ->
            name.endsWith(".vds")
        }
        if (files.isNullOrEmpty()) {
            file.delete()
            return null
        }
        return getVDSFile(files, language)
    }

    override fun isVDSFileExist(productId: Int, snapFilePath: String): Boolean {
        // A blank language makes getVDSFile take the first file without a locale lookup, since
        // only existence matters here.
        val vdsLocale = ""
        return findVDSFile(productId, snapFilePath, vdsLocale) != null
    }

    override fun findAbsoluteVDSPath(productId: Int, language: String): String {
        val productDBO = Services.productDao.queryProductById(productId)
        if (productDBO != null) {
            val vdsFile = findVDSFile(productId, productDBO.snapFilePath ?: "", language)
            if (vdsFile != null) {
                return "file://" + vdsFile.absolutePath
            }
        }
        return ""
    }

    override fun deleteVdsFile(productId: Int, zip: String?) {
        // Removes the whole zip-specific ZIP_VDS folder through deleteFile, and a null zip does
        // nothing. An empty zip string resolves the plain ZIP_VDS folder, so that folder is
        // removed instead.
        zip?.let { zipUrl ->
            deleteFile(getFileDir(productId, zipUrl, FolderType.ZIP_VDS)).also { isDeleted ->
                Services.logger.d("deleteVdsFile productId: $productId vds is deleted: $isDeleted")
            }
        }
    }

    /*
     Check the existence of product image and updates from server. Previous uploading image is deleted with files.
     @param imageDownloadUrl - Url for image downloading
     @param biltFile - cache dir type for the image
     */
    override fun downloadImageIfNotExist(
        imageDownloadUrl: String?,
        biltFile: FolderType,
        productId: Int,
    ): Boolean {
        if (imageDownloadUrl.isNullOrEmpty()) return false // No image url

        // Only the first listed file is compared with the URL's last segment. When the names
        // differ, that file goes through deleteFile and the new image is downloaded under the
        // URL's name, returning true. When they match, or the local name is null, nothing is
        // downloaded and false is returned. An empty folder always downloads and returns true.
        val imageDir = getFileDir(productId, biltFile)
        var result = false
        val networkImageName = getLastSegment(imageDownloadUrl)

        val spDownloadManager = SPDownloadManager()
        val fileList = imageDir.listFiles()
        if (!fileList.isNullOrEmpty()) { // check if images exist inside image box
            val localImageUrl = fileList[0]
            val localImageName = Uri.fromFile(localImageUrl).lastPathSegment
            if (localImageName != null && localImageName != networkImageName) { // some other image exist in box
                deleteFile(localImageUrl) // delete old image
                val imageFileOutput = File(imageDir.path, networkImageName)
                spDownloadManager.download(imageDownloadUrl, imageFileOutput, imageDir, null)
                Services.logger.d("downloadImageIfNotExist localImageName: $localImageName networkImageName: $networkImageName")
                return true
            } else {
                Services.logger.d("Image exist $imageDownloadUrl")
            }
        } else { // images box is empty, download new one
            val imageFileOutput = File(imageDir.path, networkImageName)
            spDownloadManager.download(imageDownloadUrl, imageFileOutput, imageDir, null)
            Services.logger.d("Image downloaded $imageDownloadUrl")
            result = true
        }
        return result
    }

    /*
     Load image to product dir if not exist
     @param url - Url for image downloading
     @param biltFile - cache dir type for the image
     */
    override fun downloadImage(
        url: String,
        biltFile: FolderType,
        productId: Int,
        zip: String?,
    ): Boolean {
        // An empty url returns false before any folder is created. Any non-null zip, even an empty
        // one, goes to the zip overload, which changes the folder only for ZIP_PARTS and ZIP_VDS
        // with a non-empty zip.
        if (url.isEmpty()) {
            return false
        }
        val imageDir = if (zip == null) {
            getFileDir(productId, biltFile)
        } else {
            getFileDir(productId, zip, biltFile)
        }

        return loadImageToDir(url, imageDir)
    }

    override fun downloadImageVideo(videoDTOList: List<VideoDto>) {
        // For each video, creates a folder under the current product's VIDEO folder named by the
        // id from videoUrl, then downloads the thumbnail into it on the io scheduler; getVideoUrl
        // later finds the thumbnail by that folder name. The product id comes from
        // Services.productUtils, not from the videos, so it has to refer to the right product
        // already. The folder is created even when no thumbnail URL can be derived.
        if (videoDTOList.isEmpty()) return

        val cp = CompositeDisposable()
        videoDTOList.forEach { videoDto ->
            val dirName = (videoDto.videoUrl ?: "").getVideoIdImageUrl()
            val imageUrl = (videoDto.videoUrl ?: "").getVideoImageURL()
            val outputDir = getFileDir(Services.productUtils.productId.toString() + FolderType.VIDEO.path + "/" + dirName)
            if (imageUrl != null) {
                val d = Observable.defer {
                    return@defer Observable.just(loadImageToDir(imageUrl, outputDir))
                }.subscribeOn(Schedulers.io()).subscribe({
                    Services.logger.d("")
                }, {
                    Services.logger.e(it)
                })
                cp.add(d)
            }
        }
    }

    /*
    Load images for product
    */
    override fun downloadImagesIfNeeded(
        productDto: ProductDto?,
        needDownloadTools: Boolean,
        needDownloadZip: Boolean,
    ) {
        // A null productDto returns at once. Tool images need needDownloadTools and at least one
        // procedure, and all other downloads need an attribute and a non-null productId.
        // needDownloadZip controls both storing the zip URL and downloading the part images. Parts
        // are fetched even with a null or empty zip URL, in which case the plain ZIP_PARTS folder
        // is used.
        productDto ?: return
        val productId = productDto.productId
        val tools = productDto.procedures
        if (!tools.isNullOrEmpty() && needDownloadTools && productId != null) {
            downloadToolImages(tools, productId)
        }

        val purchases = productDto.attribute
        if (purchases != null && productId != null) {
            val purchaseGroupDTOs = purchases.purchaseList
            if (needDownloadZip) {
                val zipUrl = purchases.zipFileUrl
                if (zipUrl != null && zipUrl.isNotEmpty()) {
                    // findAbsoluteVDSPath later reads this stored zip URL back as snapFilePath to
                    // locate the VDS folder.
                    Services.productDao.update(productId, "snap_file_path", zipUrl)
                }
                downloadPartImages(purchaseGroupDTOs, productId, zipUrl)
            }

            val videoDTOs = purchases.videoList ?: emptyList()
            downloadImageVideo(videoDTOs)

            // Only the first marketing URL is used. Both the marketing image and the thumbnail go
            // through downloadImageIfNotExist on the io scheduler, so a changed URL replaces the
            // cached image.
            val cp = CompositeDisposable()
            // IMPORTANT: other images always will be loaded to special directory with product id in name. Check if exist.
            // Get marketing image name to find image in cache directory or downdload new one
            val imageList = purchases.marketImageUrlList ?: emptyList()
            if (imageList.isNotEmpty() && 0 < imageList[0].length) {
                val d = Observable.defer {
                    return@defer Observable.just(downloadImageIfNotExist(imageList[0], FolderType.MARKETING, productId))
                }.subscribeOn(Schedulers.io()).subscribe({
                    Services.logger.d("Marketing image is ready: $it")
                }, {
                    Services.logger.e(it)
                })
                cp.add(d)
            }

            purchases.thumbnailImageUrl?.let { imageUrl ->
                if (imageUrl.isNotEmpty()) {
                    //  - "IMAGE" folder for thumbnail image.
                    val d = Observable.defer {
                        return@defer Observable.just(downloadImageIfNotExist(imageUrl, FolderType.IMAGE, productId))
                    }.subscribeOn(Schedulers.io()).subscribe({
                        Services.logger.d("Thumbnail image is ready: $it")
                    }, {
                        Services.logger.e(it)
                    })
                    cp.add(d)
                }
            }
        }
    }

    override fun moveFile(source: File, destPath: String?) {
        Services.logger.d("moveFile source $source outputPath $destPath")
        destPath ?: return
        // mkdirs creates destPath and its parents as folders before renameTo is called. The rename
        // result is only logged, so callers get no failure signal, and a null destPath returns
        // after the first log line.
        val destFile = File(destPath)
        destFile.mkdirs()
        val success = source.renameTo(destFile) // With source deletion
        Services.logger.d("moveFile is renamed: $success")
    }

    override fun saveQrCodeToInternalStorage(productId: Int, inputStream: InputStream, fileName: String): String {
        // Writes into the product's QR folder under fileName, replacing any existing file, by
        // copying 4096-byte chunks until read returns -1. use closes both streams, including the
        // caller's inputStream. The method returns the written path, or '' after logging an
        // IOException.
        val file = File(getQrCodeDir(productId).toString() + File.separator + fileName) // allows overwriting
        val data = ByteArray(4096)

        return try {
            inputStream.use { input ->
                FileOutputStream(file).use { outputStream ->
                    generateSequence { input.read(data).takeIf { it != -1 } }
                        .forEach { outputStream.write(data, 0, it) }
                    outputStream.flush()
                    file.path
                }
            }
        } catch (e: IOException) {
            Services.logger.e(e)
            ""
        }
    }

    override fun getDisclaimerPdfUrl(model: BILTRuntimeModel): String? {
        // The stored product's disclaimer takes priority; the DTO's disclaimerUrl is used only
        // when productDBO or its value is missing.
        return model.productDBO?.attribute?.disclaimer
            ?: model.productDto?.attribute?.disclaimerUrl
    }

    override fun isExist(path: String): Boolean {
        if (path.isEmpty()) return false
        val file = File(path)
        // True only for an existing directory that is not empty. listFiles returns null for a
        // plain file, so an existing file gives false.
        return file.exists() && !file.listFiles().isNullOrEmpty()
    }

    override fun createReceiptLocalImageFile(receiptImageFilePath: String, bitmap: Bitmap) {
        try {
            val localReceiptImageFile = File(receiptImageFilePath)
            // createNewFile's result does not matter, because FileOutputStream creates or
            // truncates the file either way. The bitmap is written as JPEG at quality 100, and
            // errors are logged rather than thrown.
            localReceiptImageFile.createNewFile()
            val ostream = FileOutputStream(localReceiptImageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
            ostream.close()
        } catch (e: FileNotFoundException) {
            Services.logger.e("File not found: ", e)
        } catch (e: IOException) {
            Services.logger.e("Error accessing file: ", e)
        }
    }

    override fun updateReceiptFileName(oldFile: File, newFile: File) {
        try {
            if (oldFile.exists()) {
                // A missing oldFile does nothing. A failed rename returns false from renameTo, and
                // that is not reported.
                oldFile.renameTo(newFile)
            }
        } catch (e: FileNotFoundException) {
            Services.logger.e("File not found: ", e)
        } catch (e: IOException) {
            Services.logger.e("Error accessing file: ", e)
        }
    }

    override fun getFile(directory: String, path: String): File {
        // Unlike getFileDir, this uses mkdir, which creates only the last folder level, so
        // directory needs existing parents. An empty file is created at path when missing and
        // existing content is left intact; createNewFile throws IOException if the folder is
        // absent.
        val file = File(BiltApplication.instance.applicationContext?.filesDir, directory)
        if (!file.exists()) {
            file.mkdir()
        }

        val outputFile = File(file, path)
        if (!outputFile.exists()) {
            outputFile.createNewFile()
        }

        return outputFile
    }

    override fun deleteFile(toDelete: File?): Boolean {
        // Null or missing input returns false. A plain file is renamed to its path followed by the
        // current millisecond count and then deleted, and true is returned whatever the rename and
        // delete results. A directory has each child deleted recursively first, and a directory
        // that cannot be listed gives false.
        if (toDelete?.exists() == true) {
            return if (toDelete.isDirectory) {
                val dirFiles = toDelete.list()
                if (dirFiles != null) {
                    when {
                        dirFiles.isEmpty() -> {
                            val dirList = toDelete.absolutePath + System.currentTimeMillis()
                            val tmpToDelete = File(dirList)
                            // To avoid long deleting operation on big data, rename here then delete next time
                            toDelete.renameTo(tmpToDelete)
                            tmpToDelete.delete()
                            true
                        }
                        else -> {
                            // Recursive deleteFile
                            toDelete.list()?.forEach { child ->
                                deleteFile(File(toDelete, child))
                            }
                            // If any child remains, or the listing fails, this returns false and
                            // the directory stays in place.
                            if (toDelete.list()?.isEmpty() != true) return false
                            val dirList = toDelete.absolutePath + System.currentTimeMillis()
                            val tmpToDelete = File(dirList)
                            // To avoid long deleting operation on big data, rename here then delete next time
                            toDelete.renameTo(tmpToDelete)
                            tmpToDelete.delete()
                            true
                        }
                    }
                } else false
            } else {
                val tmpToDelete = File(toDelete.absolutePath + System.currentTimeMillis())
                toDelete.renameTo(tmpToDelete)
                tmpToDelete.delete()
                true
            }
        } else return false
    }

    override fun deleteOldDisclaimer(model: BILTRuntimeModel) {
        // Keeps only the PDFs named after the current disclaimer URL in the product's All folder
        // and deletes the other PDFs there.
        val cacheDir = this.getCacheDir(model)
        val disclaimerFileName = getDisclaimerNameFromModel(model)
        this.deleteOldDisclaimer(cacheDir, disclaimerFileName)
    }

    override fun deleteOldDisclaimer(downloadsDir: File?, disclaimerName: String?) {
        // Without a name it does nothing, so a product with no disclaimer URL keeps its PDFs. With
        // the name 'terms' and a folder holding terms.pdf and old.pdf, only old.pdf is deleted.
        // Subfolders and a null downloadsDir are skipped.
        if (disclaimerName.isNullOrBlank()) return
        downloadsDir?.listFiles()?.forEach { file ->
            if (file.isFile) {
                if (hasTypeInName(file.name, ".pdf")) {
                    if (file.nameWithoutExtension != disclaimerName) {
                        file.delete()
                    }
                }
            }
        }
    }

    override fun getDisclaimerFilePath(biltRuntimeModel: BILTRuntimeModel?): String? {
        // Returns the first plain file in the product's All folder that hasTypeInName reports as
        // '.pdf', or whose name without extension equals the disclaimer name. It returns null when
        // nothing matches or the model gives no product id.
        val cacheDir = this.getCacheDir(biltRuntimeModel)
        val disclaimerName = getDisclaimerNameFromModel(biltRuntimeModel)
        cacheDir?.listFiles()?.forEach { file ->
            if (file.isFile) {
                if (hasTypeInName(file.name, ".pdf") || file.nameWithoutExtension == disclaimerName) {
                    return file.absolutePath
                }
            }
        }
        return null
    }

    override fun getDisclaimerFile(biltRuntimeModel: BILTRuntimeModel?): File? {
        // Wraps the found path in a File; the result is null when getDisclaimerFilePath finds
        // nothing.
        val pdfPath = this.getDisclaimerFilePath(biltRuntimeModel)
        return pdfPath?.let {
            File(pdfPath)
        }
    }

    private fun getDisclaimerNameFromModel(biltRuntimeModel: BILTRuntimeModel?): String {
        val pdfUrl = biltRuntimeModel?.let {
            it.productDBO?.attribute?.disclaimer ?: it.productDto?.attribute?.disclaimerUrl
        }
        val rawDisclaimerName = pdfUrl?.let { Uri.parse(it).lastPathSegment }
        return rawDisclaimerName?.let {
            if (hasTypeInName(it, ".pdf")){
                it.substringBeforeLast(".pdf")
            }else {
                it
            }
        } ?: ""
    }

    private fun getQrCodeDir(productId: Int): File {
        return getFileDir(productId, FolderType.QR)
    }

    override fun jsonFileToString(context: Context, filePath: String): String {
        // Reads the whole file into memory in 2048-byte chunks and decodes it as UTF-8. A missing
        // path or a directory gives '', and exceptions are shown through DialogUtils and also end
        // in ''.
        val baos = ByteArrayOutputStream()
        val outputFile = File(filePath)

        if (outputFile.exists() && outputFile.isFile) {
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(outputFile)
                val buffer = ByteArray(2048)
                var offset = fis.read(buffer)

                while (offset > 0) {
                    baos.write(buffer, 0, offset)
                    offset = fis.read(buffer)
                }

                fis.close()

                return String(baos.toByteArray(), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                DialogUtils.showException(e)
            } finally {
                try {
                    fis?.close()
                } catch (e: IOException) {
                    DialogUtils.showException(e)
                }
            }
        }

        return ""
    }

    override fun fromJson(context: Context, outputFile: String, jsonFile: JsonFileType): String? {
        // Reads outputFile/<jsonFile.path> when outputFile is an existing directory. null means
        // the directory is missing, while '' means the JSON file itself is missing or unreadable.
        val outputDir = File(outputFile)
        if (outputDir.exists() && outputDir.isDirectory) {
            return jsonFileToString(context, outputFile + File.separator + jsonFile.path)
        }
        return null
    }

    override fun isQrCodeExist(productId: Int, fileName: String): Boolean {
        // Requires both a non-empty QR folder and the named file. Each getQrCodeDir call goes
        // through getFileDir, which creates the folder if missing.
        val cachedFiles = getQrCodeDir(productId).listFiles()
        val exist = File(getQrCodeDir(productId).toString() + File.separator + fileName).exists()
        return !cachedFiles.isNullOrEmpty() && exist
    }

}
