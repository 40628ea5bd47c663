/*
 * Storage layer for product content. It downloads images into folders chosen by
 * productIntegrationId and ImageCategory, including part images, tool images and images for
 * videos. It resolves local paths and URLs for parts, tools, videos, logos, marketing images,
 * disclaimers and QR codes. It also finds, checks and deletes VDS files, writes receipt bitmaps,
 * and moves, renames and deletes files. JSON files can be read into strings.
 */
package com.galvelio.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;

import api.dto.ProcedurePurchaseDTO;
import api.dto.ProductDTO;
import api.dto.VideoDTO;
import com.galvelio.selteza.api.product.models.ProcedureDTO;
import com.galvelio.database.video.VideoDBO;
import com.galvelio.mobile.model.BILTRuntimeModel;
import com.galvelio.mobile.model.vo.ToolVO;

import app.storage.ImageCategory;
import app.storage.PathSource;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public interface FileManager {
    /**
     * Returns a boolean result. Unlike downloadImage, it takes no misc string.
     */
    boolean downloadImageIfNotExist(String url, ImageCategory type, final int productIntegrationId);

    boolean downloadImage(String url, ImageCategory type, final int productIntegrationId, String misc);

    /**
     * Takes an access token, as the VDS methods below do.
     */
    void downloadPartImages(final List<ProcedurePurchaseDTO> partDTOs, final int productIntegrationId, String accessToken);

    void deleteVdsFile(int productIntegrationId, String accessToken);

    boolean isVDSFileExist(final int productIntegrationId, final String accessToken);

    /**
     * Two flags control whether part images and manuals are checked in addition to the product
     * itself.
     */
    void downloadImagesIfNeeded(final ProductDTO productDto, final boolean checkPartImages, final boolean checkManuals);

    void downloadImageVideo(final List<VideoDTO> videoDtos);

    void downloadToolImages(final List<ProcedureDTO> procedures, final int productIntegrationId);

    boolean isExternalStorageWritable();

    String getLastSegment(final String url);

    void createReceiptLocalImageFile(String receiptLocalIconFileName, Bitmap imageBitmap);

    /**
     * Overloads resolve a folder by product and category, by product, token and category, or from
     * an absolute path.
     */
    File getFileDir(int productIntegrationID, ImageCategory folderType);

    File getCacheDir(int productIntegrationID);

    /**
     * The BILTRuntimeModel overloads here and below take runtime state in place of a product id.
     */
    File getCacheDir(BILTRuntimeModel biltRuntimeModel);

    File getFileDir(int productIntegrationID, String token, ImageCategory folderType);

    File getFileDir(String absolutePath);

    String getVideoUrl(VideoDBO videoDO, int productIntegrationId);

    File getDisclaimerFile(BILTRuntimeModel biltRuntimeModel);

    String getDisclaimerPdfUrl(BILTRuntimeModel biltRuntimeModel);

    /**
     * This overload takes the file and the current version; the other derives both from the
     * runtime model.
     */
    void deleteOldDisclaimer(File file, String currentVersion) ;

    void deleteOldDisclaimer(BILTRuntimeModel biltRuntimeModel);

    String getDisclaimerFilePath(BILTRuntimeModel biltRuntimeModel);


    /**
     * The VDS and no-VDS variants take the same inputs: part id, path, access token and build id.
     */
    String getPartImagePathWithVds(final int id, final String path, final String accessToken, final String buildID);

    String getPartImagePathNoVds(final int id, final String path, final String accessToken, final String buildID);

    String getManufacturerLogoUrlLocal(final int productId);

    File findVDSFile(final int productIntegrationId, final String udid, String fileName);

    File getFile(String path, String fileName);

    boolean isExist(String path);

    void updateReceiptFileName(File oldFile, File newFile);

    boolean deleteFile(File file);

    String getToolUrl(ToolVO tool, int productIntegrationId);

    void moveFile(File srcFile, String destPath);

    boolean loadImageToDir(String imageUrl, File destinationFile);

    /**
     * Reads the given stream. The qrImageId passed here is the same key that isQrCodeExist checks.
     */
    String saveQrCodeToInternalStorage(final int productIntegrationId, InputStream inputStream, String qrImageId);

    boolean isQrCodeExist(int productIntegrationId, String qrImageId);

    String getMarketingImageUrl(final int productId, String marketingImageUrl);

    void removeMarketingImageFile(int productId);

    String getProductDetailsLogoUrlLocal(final int productId);

    /**
     * PathSource selects the kind of JSON read from path.
     */
    String fromJson(Context context, String path, PathSource jsonFileType);

    /**
     * Has no PathSource argument, unlike fromJson.
     */
    String jsonFileToString(Context context, String path);

    /**
     * String-returning lookup keyed by product and udid, without the file name that findVDSFile
     * takes.
     */
    String findAbsoluteVDSPath(final int productIntegrationId, final String udid);
}
