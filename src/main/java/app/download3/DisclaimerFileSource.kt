package app.download3

import java.io.File
import java.io.InputStream

/**
 * The app's product file store as Koin hands it out (ProductFileStore implements it): disclaimers,
 * VDS files, tool and part images and social-sharing QR codes kept per product.
 * Written for its callers; ProductFileStore marks these members override.
 */
interface DisclaimerFileSource {
    fun getDisclaimerFile(productId: Int, disclaimerUrl: String?): File?
    fun getDisclaimerFilePath(productId: Int, disclaimerUrl: String?): String?
    fun deleteOldDisclaimer(productId: Int, disclaimerUrl: String?)
    fun isVDSFileExist(productId: Int, emc: String): Boolean
    fun deleteVdsFile(productId: Int, emc: String?)
    fun deleteFile(file: File?): Boolean
    fun downloadToolImages(imageUrls: List<String>, productId: Int)
    fun downloadPartImages(prices: List<String>, productId: Int, localPartVdsName: String?)
    fun isQrCodeExist(productId: Int, qrName: String): Boolean
    fun saveQrCodeToInternalStorage(productId: Int, inputStream: InputStream, fileName: String): String
    fun getPartImagePathWithVds(productId: Int, emc: String?, mainImagePart: String?, backupImagePart: String?): String
    fun getPartImagePathNoVds(productId: Int, emc: String?, mainImagePart: String?, backupImagePart: String?): String
    fun getToolUrl(originImageUrl: String, productId: Int): String
    fun findAbsoluteVDSPath(productId: Int, selectedPartName: String, emc: String): String
    fun getFileDir(productId: Int, category: app.storage.ImageCategory): File
    fun getFileDir(productId: Int, name: String?, category: app.storage.ImageCategory): File
    fun jsonFileToString(path: String): String
    fun fromJson(productEmc: String, typeCategory: app.storage.PathSource): String?
}
