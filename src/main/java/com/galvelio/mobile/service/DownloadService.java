/*
 * Runs one product download per queued intent on the IntentService worker thread. onHandleIntent
 * fetches the product from the API and records version details for analytics. It then caches the
 * product, syncs its social-sharing data, downloads the snap zip into the product's "temp/"
 * folder, unzips it and moves the result to the product folder. Outcome flags build up in
 * mBroadcastIntent, which finishDownload sends over LocalBroadcastManager. Asynchronous Rx steps
 * hand back to the worker through serviceLock, which the worker blocks on. onDestroy can abort a
 * run by clearing isRunning and stopping both downloaders.
 */
package com.galvelio.mobile.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvelio.selteza.api.product.models.ProcedureDTO;
import com.galvelio.selteza.api.product.models.ToolsDTO;
import com.galvelio.database.dao.attribute.AttributeDBO;
import com.galvelio.database.dao.manufacturer.ManufacturerDBO;
import com.galvelio.database.dao.product.ProductDAO;
import com.galvelio.database.dao.product.models.ProductDBO;
import com.galvelio.mobile.R;
import com.galvelio.mobile.app.BiltApplication;
import com.galvelio.mobile.model.entities.ServiceProduct;
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase;
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase;
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductAfterDownloadUseCase;
import com.galvelio.mobile.utils.ServiceUtils;
import com.galvelio.mobile.utils.ZipManager;

import api.dto.PurchaseDTO;
import api.dto.SocialSharingDTO;
import api.dto.VideoDTO;
import api.dto.ProcedurePurchaseDTO;
import api.dto.ProductDTO;
import api.dto.ProductRootDTO;

import app.sharing.AnalyticsConsent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Lazy;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import retrofit2.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

import app.download2.Downloader;

import app.download3.DisclaimerFileSource;
import app.download3.ProductFileStore;

import analytics4.AnalyticsEventListener;

import app.download4.ConnectorService;
import app.download4.ConnectorServiceImpl;
import app.download4.DisclaimerDownloadAction;
import app.download4.DownloadProgressLogger;
import app.download4.DownloadResultConsumer;
import app.download4.DownloadServiceLock;
import app.download4.QrCodeFunction;
import app.download4.UnlockErrorConsumer;

import app.crashreport.BiltLoggers;

import app.mapper.ProductCacheApi;
import app.mapper.ProductMapperKtKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 *  Service for downloading products, delete removed files,  showing a notification of the progress.
 */
public class DownloadService extends IntentService {
    /**
     * Process-wide flag. Within this class it is only read and cleared, at the end of
     * onHandleIntent, and only when the request carried a previous product ID.
     */
    public static final AtomicBoolean sIsDownloading = new AtomicBoolean(false);

    /**
     * Relative name of the temporary folder. The snap download nests it under the product ID: for
     * product 42 the folder is "42/temp/".
     */
    @NotNull
    public final String tempDirPath = "temp" + File.separator;


    /**
     * Starts service for downloading product with specified ID.
     *
     * @param productId ID of product which has to be downloaded.
     */
    public static void startService(int productId, int cardPosition, Integer previousProductId, String productIntegrationId, String modelIntegrationId) {
        // Packs the arguments under the extra keys that onHandleIntent reads back.
        Intent intent = new Intent(BiltApplication.getInstance(), DownloadService.class);
        intent.putExtra("productid", productId);
        intent.putExtra("product_integration_id", productIntegrationId);
        intent.putExtra("model_integration_id", modelIntegrationId);
        intent.putExtra("CARD_DOWNLOADING_POSITION", cardPosition);
        // previous_product_id is left out when null, so onHandleIntent falls back to -1, meaning
        // no previous product.
        if (previousProductId != null) {
            intent.putExtra("previous_product_id", previousProductId);
        }
        // Each call queues one intent. The IntentService handles queued intents one at a time on
        // its single worker thread.
        BiltApplication.getInstance().startService(intent);
    }

    public static void stopService() {
        // stopService returns true only when the service was running. Stopping it leads to
        // onDestroy, which clears isRunning and stops the downloaders.
        boolean isStopped = BiltApplication.getInstance().stopService(new Intent(BiltApplication.getInstance(), DownloadService.class));
        BiltLoggers.getBiltLogger().d("Is DownloadService stopped:" + isStopped);
    }

    /**
     * Only fills in the pending broadcast intent; nothing is sent until finishDownload runs. A
     * stopped downloader sets the exception flag, otherwise the product ID and the incorrect-file
     * flag. Either way the product's "temp/" folder is deleted.
     */
    public final void handleDownloadFailure(int productId, String snapFileUrl) {
        // A downloader stopped by onDestroy counts as an interruption, not as a bad file. That is
        // why the two cases get different broadcast flags.
        if (snapDownloader.getValue().isStopped()) {
            BiltLoggers.getBiltLogger().e("Failed to download, downloading snap file was stopped " + snapFileUrl);
            mBroadcastIntent.putExtra("EXTRA_KEY_EXCEPTION", true);
        } else {
            BiltLoggers.getBiltLogger().e("Failed to download, incorrect snap file " + snapFileUrl);
            mBroadcastIntent.putExtra("EXTRA_PRODUCT_ID", productId);
            mBroadcastIntent.putExtra("EXTRA_KEY_INCORRECT_FILE", true);
        }

        // For product 42 this deletes "42/temp/", so a partial zip is not left for the next
        // attempt.
        fileManager.getValue().deleteFile(((ProductFileStore) fileManager.getValue()).getFileDir(productId + File.separator + tempDirPath));
    }

    /**
     * Public constructor.
     */
    public DownloadService() {
        // IntentService uses this name for its worker thread.
        super(DownloadService.class.getName());
    }

    /**
     * Holds the product currently being handled. storeProductFromIntent and the disclaimer step
     * set it, and finishDownload and onDestroy reset it to null.
     */
    @NotNull
    public final Lazy<ServiceProduct> serviceProduct = KoinJavaComponent.inject(ServiceProduct.class);
    @NotNull
    public final Lazy<AddProductToRoamingUseCase> addProductToRoamingUseCase = KoinJavaComponent.inject(AddProductToRoamingUseCase.class);
    /**
     * The API's view of the product for the current request. sendProgressBroadcast dereferences
     * it, so it must be non-null whenever a progress broadcast is sent.
     */
    @Nullable
    public ProductDTO productDto = null;


    /**
     * Injected as DisclaimerFileSource but cast to ProductFileStore wherever getFileDir, moveFile
     * or downloadImagesIfNeeded are needed. The bound object must therefore implement both types.
     */
    @NotNull
    public final Lazy<DisclaimerFileSource> fileManager = KoinJavaComponent.inject(DisclaimerFileSource.class);


    /**
     * Performs the snap zip transfer in onHandleIntent. Its isStopped state also decides how
     * failures are reported.
     */
    @NotNull
    public final Lazy<Downloader> snapDownloader = KoinJavaComponent.inject(Downloader.class);


    /**
     * Not used for transfers in this class. onDestroy stops it alongside snapDownloader.
     */
    @NotNull
    public final Lazy<Downloader> backgroundDownloader = KoinJavaComponent.inject(Downloader.class);

    /**
     * Recreated at the start of each onHandleIntent, so flags from an earlier request never carry
     * over. It is sent once by finishDownload.
     */
    public Intent mBroadcastIntent;
    /**
     * Card position echoed in progress broadcasts. It is only overwritten when the intent carries
     * the extra, so otherwise the previous request's value stays.
     */
    public int downloadingPosition;

    @NotNull
    public final DecimalFormat decimalFormat = new DecimalFormat("##0.0");

    /**
     * Volatile because onDestroy writes it on the main thread while the worker thread polls it,
     * including inside the canSave wait loop.
     */
    public volatile boolean isRunning = false;

    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both notification fields are set up per request in onHandleIntent. Every notify and cancel
     * call in this class uses notification ID 1.
     */
    public NotificationManager mNotifyManager;
    public NotificationCompat.Builder mBuilder;
    @NotNull
    public final Object lock = new Object();
    /**
     * Volatile so that a write from another thread ends the worker's wait loop before the result
     * is saved.
     */
    public volatile boolean canSave;
    /** The disclaimer step's outcome (DownloadResultConsumer sets it). */
    public boolean shouldUpdate;
    /**
     * Set only when the product already existed locally with no download date. It blocks the
     * model-updated analytics event.
     */
    public boolean isFirstDownload = false;
    /**
     * -1 means unknown. Both versions are captured before the download and reset to -1 after the
     * modelUpdated event fires.
     */
    public int previousAssemblyVersion = -1;
    public int newAssemblyVersion = -1;


    @NotNull
    public final Lazy<AnalyticsConsent> socialSharingRepository = KoinJavaComponent.inject(AnalyticsConsent.class);



    @NotNull
    public final Lazy<UpdateProductAfterDownloadUseCase> updateProductAfterDownloadUseCase = KoinJavaComponent.inject(UpdateProductAfterDownloadUseCase.class);


    @NotNull
    public final Lazy<AnalyticsEventListener> analyticsTracker = KoinJavaComponent.inject(AnalyticsEventListener.class);


    @NotNull
    public final Lazy<ProductCacheApi> productCacheApi = KoinJavaComponent.inject(ProductCacheApi.class);

    @NotNull
    public final Lazy<ServiceUtils> serviceUtils = KoinJavaComponent.inject(ServiceUtils.class);

    @NotNull
    public final Lazy<ProductDAO> productDao = KoinJavaComponent.inject(ProductDAO.class);

    @NotNull
    public final Lazy<ConnectorService> productApi = KoinJavaComponent.inject(ConnectorService.class);


    /**
     * Single exit that reports the result. It broadcasts every flag gathered so far, forgets the
     * current product and removes the progress notification.
     */
    public final void finishDownload() {
        LocalBroadcastManager.getInstance(BiltApplication.getInstance()).sendBroadcast(mBroadcastIntent);
        serviceProduct.getValue().setServiceProduct(null);
        mNotifyManager.cancel(1);
        BiltLoggers.getBiltLogger().d("mNotifyManager.cancel(notificationId);");
        BiltLoggers.getBiltLogger().d("service exit download method");
    }

    /**
     * Progress event on the same action as the result broadcast. Listeners tell them apart by the
     * EXTRA_KEY_VALUE and EXTRA_KEY_TOTAL extras.
     */
    public final void sendProgressBroadcast(long currentByte, long totalByte) {
        Intent intent = new Intent();
        intent.setAction("com.galvelio.mobile.service.DownloadService");
        intent.putExtra("EXTRA_KEY_VALUE", currentByte);
        intent.putExtra("EXTRA_KEY_TOTAL", totalByte);
        intent.putExtra("EXTRA_PRODUCT_ID", productDto.getProductId());
        intent.putExtra("EXTRA_PRODUCT_INTEGRATION_ID", productDto.getProductIntegrationId());
        intent.putExtra("EXTRA_KEY_CARD_DOWNLOADING_POSITION", downloadingPosition);
        LocalBroadcastManager.getInstance(BiltApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Builds a minimal ProductDBO from the intent extras so the current product is known before
     * any network call. A missing product ID becomes 0.
     */
    public final void storeProductFromIntent(Intent intent) {
        ProductDBO serviceProduct = new ProductDBO();
        serviceProduct.setProductId(intent.getIntExtra("productid", 0));
        if (intent.hasExtra("PRODUCT_NAME")) {
            String productName = intent.getStringExtra("PRODUCT_NAME");
            // A null name leaves the ProductDBO default in place. The manufacturer below is
            // created whenever the key exists, even if its value is null.
            if (productName != null) serviceProduct.setProductName(productName);
        }

        if (intent.hasExtra("MANUFACTURER_NAME")) {
            ManufacturerDBO manufacturer = new ManufacturerDBO();
            manufacturer.setManufactureName(intent.getStringExtra("MANUFACTURER_NAME"));
            serviceProduct.setManufacturer(manufacturer);
        }
        this.serviceProduct.getValue().setServiceProduct(serviceProduct);
    }

    @Override
    public void onDestroy() {
        // The order matters. Disposing subscriptions and clearing isRunning comes first so the
        // worker's loops and checks see the stop. Stopping the downloaders then makes isStopped
        // report true for the failure handling.
        super.onDestroy();
        disposables.clear();
        isRunning = false;
        serviceProduct.getValue().setServiceProduct(null);

        if (mNotifyManager != null) mNotifyManager.cancel(1);

        snapDownloader.getValue().stop();
        backgroundDownloader.getValue().stop();
        BiltLoggers.getBiltLogger().d(DownloadService.this.getClass().getSimpleName() + " onDestroy");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // A sticky restart can deliver a null intent, and there is nothing to download then.
        if (intent == null) return;
        int productId = intent.getIntExtra("productid", 0);

        BiltLoggers.getBiltLogger().d(DownloadService.this.getClass().getSimpleName() + " onHandleIntent");
        mBroadcastIntent = new Intent();
        mBroadcastIntent.setAction("com.galvelio.mobile.service.DownloadService");

        int previousProductId = -1;
        // An extra explicitly holding -1 is treated as absent, so previousProductId stays -1.
        if (intent.hasExtra("previous_product_id") && intent.getIntExtra("previous_product_id", -1) != -1) {
            previousProductId = intent.getIntExtra("previous_product_id", -1);
        }

        // Tells listeners the download started before any network work, but only for a real,
        // non-zero product ID.
        if (intent.getIntExtra("productid", 0) != 0) {
            int baseProdId = intent.getIntExtra("productid", 0);
            Intent initialIntent = new Intent();
            initialIntent.setAction("com.galvelio.mobile.service.DownloadService");
            initialIntent.putExtra("EXTRA_START_DOWNLOADING_STATUS", true);
            initialIntent.putExtra("EXTRA_PRODUCT_ID", baseProdId);
            LocalBroadcastManager.getInstance(BiltApplication.getInstance()).sendBroadcast(initialIntent);
        }

        storeProductFromIntent(intent);
        mNotifyManager = (NotificationManager) BiltApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes a leftover notification from an earlier run before a new builder is made.
        if (mNotifyManager != null) mNotifyManager.cancel(1);
        mBuilder = new NotificationCompat.Builder(BiltApplication.getInstance(), "DOWNLOAD_SERVICE_NOTIFICATION_CHANNEL");

        // Low importance with sound and vibration switched off keeps progress updates quiet.
        // Recreating an existing channel with the same ID is harmless.
        NotificationChannel channel = new NotificationChannel("DOWNLOAD_SERVICE_NOTIFICATION_CHANNEL", "Downloads", NotificationManager.IMPORTANCE_LOW);
        channel.enableVibration(false);
        channel.setSound(null, null);
        mNotifyManager.createNotificationChannel(channel);

        mBuilder.setContentText("Download in progress")
                .setSmallIcon(android.R.drawable.stat_sys_download);
        isRunning = true;


        if (intent.hasExtra("CARD_DOWNLOADING_POSITION")) {
            downloadingPosition = intent.getIntExtra("CARD_DOWNLOADING_POSITION", 0);
        }


        if (intent.getIntExtra("productid", 0) != 0) {
            int baseProdId = intent.getIntExtra("productid", 0);
            String bqProductIntId = intent.getStringExtra("product_integration_id");
            // Missing integration IDs become empty strings because the API call below takes
            // non-null strings.
            if (bqProductIntId == null) bqProductIntId = "";
            String bqModelIntId = intent.getStringExtra("model_integration_id");
            if (bqModelIntId == null) bqModelIntId = "";
            storeProductFromIntent(intent);

            // Synchronous network call on the worker thread. Its Response is unwrapped below, and
            // a null response or body counts as not available.
            Response<ProductRootDTO> response = ((ConnectorServiceImpl) productApi.getValue()).product(null, bqProductIntId, bqModelIntId, false);
            // productDto is cleared first and only assigned when a body came back. A missing
            // response leaves the field null.
            productDto = null;
            if (response != null && response.body() != null) productDto = response.body().getProductDTO();

            // Nothing to download. Listeners get EXTRA_KEY_NO_AVAILABLE with the product ID, and
            // the request ends here.
            if (productDto == null) {
                mBroadcastIntent.putExtra("EXTRA_KEY_NO_AVAILABLE", true);
                mBroadcastIntent.putExtra("EXTRA_PRODUCT_ID", intent.getIntExtra("productid", 0));
                finishDownload();
                return;
            }

            ProductDBO dbProduct = productDao.getValue().queryProductById(baseProdId);
            // Version tracking applies only to products already stored locally and not in DRAFT or
            // TEST status. For others the versions stay -1 and no modelUpdated event fires.
            if (dbProduct != null && !"DRAFT".equals(dbProduct.getStatus()) && !"TEST".equals(dbProduct.getStatus())) {
                previousAssemblyVersion = dbProduct.getCurrentAssemblyVersion();
                isFirstDownload = dbProduct.getDownloadDate() == null;
                newAssemblyVersion = productDto.getAssemblyVersion();
            }

            // Mapped only to find the snap path the API reports, so a stale file at that path is
            // deleted before the new download.
            ProductDBO newProduct = ProductMapperKtKt.toProductDBO(productDto, false, false);
            newProduct.setLatestAssemblyVersion(productDto.getAssemblyVersion());

            if (newProduct.getSnapFilePath() != null) {
                fileManager.getValue().deleteFile(new File(newProduct.getSnapFilePath()));
            }
        }

        if (productDto != null) {
            ProductDBO baseProduct = productDao.getValue().queryProductById(productId);
            int productVersionForAnalytics;
            // With no local row, the API's assembly version is reported, or -1 if it is missing.
            if (baseProduct == null) {
                if (productDto.getAssemblyVersion() != null) {
                    productVersionForAnalytics = productDto.getAssemblyVersion();
                    // blocks until the product has been saved to the cache
                    DownloadServiceLock lock = serviceLock;
                    if ((productDto != null) && (productDto.getProductId() != null)) {
                        disposables.add(productCacheApi.getValue().saveProductToCache(productDto, false)
                                .subscribeOn(Schedulers.io())
                                .delay(200, TimeUnit.MILLISECONDS)
                                .subscribe(serviceLock::unlock, new UnlockErrorConsumer(lock, 1)));

                        lock.lock();
                    }
                    mBuilder.setContentTitle(productDto.getProductName());
                } else {
                    productVersionForAnalytics = -1;
                }
            } else {
                // With a matching local row, the higher of the two versions is used. For example,
                // local latest 3 and API 5 report 5. Otherwise the local latest version is used.
                if (productDto.getAssemblyVersion() != null && productDto.getProductId() != null && baseProduct.getProductId() == productDto.getProductId()) {
                    productVersionForAnalytics = Math.max(baseProduct.getLatestAssemblyVersion(), productDto.getAssemblyVersion());
                } else {
                    productVersionForAnalytics = baseProduct.getLatestAssemblyVersion();
                }
                mBuilder.setContentTitle(baseProduct.getProductName());
            }
            // Social sharing runs in the background and is not awaited. It is saved first, then
            // the country code is fetched and passed to QrCodeFunction with the product ID and
            // integration ID.
            if (productDto != null && productDto.getSocialSharing() != null) {
                SocialSharingDTO socialSharingDto = productDto.getSocialSharing();
                ProductDTO productDTO = productDto;
                if (productDTO != null) {
                    String productIntegrationId = productDTO.getProductIntegrationId();
                    Integer productId1 = productDTO.getProductId();
                    if (productIntegrationId != null && productId1 != null) {
                        disposables.add(socialSharingRepository.getValue().saveSocialSharingLocal(socialSharingDto, productIntegrationId)
                                .andThen(getCountryCodeUseCase.getValue().invoke().flatMapCompletable(new QrCodeFunction(this, productId1, productIntegrationId)))
                                .subscribeOn(Schedulers.io())
                                .subscribe(() -> BiltLoggers.getBiltLogger().d("Social sharing saved"),
                                        e -> BiltLoggers.getBiltLogger().recordThrowable(e)));
                    }
                }
            } else if (productDto != null && productDto.getSocialSharing() == null) {
                String productIntegrationId = productDto.getProductIntegrationId();
                if (productIntegrationId != null) {
                    disposables.add(socialSharingRepository.getValue().removeSocialSharingRx(productIntegrationId)
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> BiltLoggers.getBiltLogger().d("Social sharing removed"),
                                    e -> BiltLoggers.getBiltLogger().recordThrowable(e)));
                }
            }

            ProductDBO localProductData = productDao.getValue().queryProductById(productId);
            // Labeled block so that a non-running service can leave it with "break snapDownload".
            // Without a local row and attributes on both sides, no download happens.
            snapDownload:
            if (localProductData != null && localProductData.getAttribute() != null && productDto.getAttribute() != null) {
                String snapFileUrl = productDto.getAttribute().getZipFileUrl();
                ProductDBO dbProduct = productDao.getValue().queryProductById(productId);
                if (dbProduct != null) {
                    if (snapFileUrl != null) {
                        String snapFileName = Uri.parse(snapFileUrl).getLastPathSegment();
                        // Adds ".zip" when the last path segment lacks it. For example, "manual"
                        // becomes "manual.zip", while "Manual.ZIP" is kept because the match
                        // ignores case.
                        if (snapFileName != null && !Pattern.compile(Pattern.quote(".zip"), Pattern.CASE_INSENSITIVE).matcher(snapFileName).find())
                            snapFileName += ".zip";
                        // For product 42 this resolves to the "42/temp/" folder. Both the zip and
                        // its extracted folder live there until the move.
                        File tempDir = ((ProductFileStore) fileManager.getValue()).getFileDir(new StringBuilder().append(productId).append(File.separator).append(tempDirPath).toString());
                        File snapFile = null;
                        File snapFilePath = null;
                        if (snapFileName != null) {
                            snapFile = new File(tempDir.getPath(), snapFileName);
                            // Drops the last extension to name the extraction folder. For example,
                            // "manual.zip" becomes "manual", and "a.b.zip" becomes "a.b".
                            String snapFilePathName = snapFileName.contains(".") ? snapFileName.substring(0, snapFileName.lastIndexOf(".")) : snapFileName;
                            snapFilePath = new File(tempDir.getPath(), snapFilePathName);


                            // If the downloading service is no longer running, the labeled block
                            // is left at once, skipping the download and finishDownload.
                            if (serviceUtils.getValue().isDownloadingServiceRunning()) {
                                serviceProduct.getValue().setServiceProduct(dbProduct);
                                // The disclaimer step runs alongside the snap download. Its
                                // consumer sets shouldUpdate, which later decides whether the
                                // unzipped result is saved.
                                disposables.add(Observable.create(new DisclaimerDownloadAction(this, productId))
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new DownloadResultConsumer(this, 1),
                                                e -> BiltLoggers.getBiltLogger().recordThrowable(e))
                                );

                                // Progress percent is bytesRead * 100f / fileSize. For example,
                                // 5,000,000 of 20,000,000 bytes gives 25.0.
                                long fileSize = dbProduct.getAttribute().getSnapFileLength();
                                DownloadProgressLogger progressLogger = new DownloadProgressLogger(this);
                                BiltLoggers.getBiltLogger().d("service download start");

                                // Short-circuit evaluation means a downloader that is already
                                // stopped never starts a transfer. Either failure is logged as
                                // "interrupted".
                                if (snapDownloader.getValue().isStopped()
                                        || !snapDownloader.getValue().download(snapFileUrl, snapFile, tempDir,
                                        bytesRead -> progressLogger.log(bytesRead * 100f / fileSize, bytesRead, fileSize))) {
                                    AnalyticsEventListener mAnalyticsEventListener = this.analyticsTracker.getValue();
                                    int productVersionForAnalytics1 = productVersionForAnalytics;
                                    mAnalyticsEventListener.endDownloadProduct(dbProduct.getProductId(), "interrupted", productVersionForAnalytics1);

                                    handleDownloadFailure(dbProduct.getProductId(), snapFileUrl);
                                } else {


                                    // Related media is fetched only when the first marketing image
                                    // URL is non-empty. Otherwise this step is skipped and the run
                                    // goes straight to extraction.
                                    if (productDto != null && productDto.getAttribute() != null && productDto.getAttribute().getMarketImageUrlList() != null &&
                                            !productDto.getAttribute().getMarketImageUrlList().isEmpty() && !TextUtils.isEmpty(productDto.getAttribute().getMarketImageUrlList().get(0))) {

                                        ArrayList<String> toolList = new ArrayList<>();
                                        if (productDto.getProcedures() != null) {
                                            for (ProcedureDTO procedure : productDto.getProcedures()) {
                                                for (ToolsDTO tool : procedure.getTools()) {
                                                    toolList.add(tool.getImageUrl());
                                                }
                                            }
                                        }

                                        // Collects image file names from every purchase group,
                                        // skipping null or empty names.
                                        ArrayList<String> purchaseList = new ArrayList<>();
                                        if (productDto.getAttribute().getPurchaseList() != null) {
                                            for (ProcedurePurchaseDTO group : productDto.getAttribute().getPurchaseList()) {
                                                if (group.getPurchases() != null) {
                                                    for (PurchaseDTO item : group.getPurchases()) {
                                                        String partNumber = item.getImageFileName();
                                                        if (partNumber != null && !partNumber.isEmpty()) {
                                                            purchaseList.add(partNumber);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Collects every non-empty video URL.
                                        ArrayList<String> videoList = new ArrayList<>();
                                        if (productDto.getAttribute().getVideoList() != null) {
                                            for(VideoDTO video : productDto.getAttribute().getVideoList()) {
                                                if(video.getVideoUrl() != null && !video.getVideoUrl().isEmpty()) {
                                                    videoList.add(video.getVideoUrl());
                                                }
                                            }
                                        }

                                        List<String> docList = productDto.getAttribute().getMarketImageUrlList();
                                        // A missing thumbnail URL is passed as an empty string.
                                        String thumbnail = productDto.getAttribute().getThumbnailImageUrl() != null ? productDto.getAttribute().getThumbnailImageUrl() : "";

                                        ((ProductFileStore) fileManager.getValue()).downloadImagesIfNeeded(productDto.getProductId(), toolList, purchaseList, productDto.getAttribute().getZipFileUrl(), videoList, docList, thumbnail, true, false);
                                    }

                                    BiltLoggers.getBiltLogger().d("Downloaded snap file " + snapFileUrl);

                                    AnalyticsEventListener mAnalyticsEventListener = this.analyticsTracker.getValue();
                                    int productId1 = dbProduct.getProductId();
                                    int productVersionForAnalytics1 = productVersionForAnalytics;
                                    mAnalyticsEventListener.endDownloadProduct(productId1, "complete", productVersionForAnalytics1);

                                    mBuilder.setContentText(getString(R.string.screen_product_info_download_button_extracting));
                                    mNotifyManager.notify(1, mBuilder.build());

                                    // Sends equal current and total values after the transfer, as
                                    // extraction begins.
                                    sendProgressBroadcast(123L, 123L);
                                    BiltApplication applicationContext = BiltApplication.getInstance();
                                    boolean unziped = false;
                                    // Without an application instance the unzip is not tried, and
                                    // the run counts as an unzip failure.
                                    if (applicationContext != null)
                                        unziped = ZipManager.INSTANCE.unzip(applicationContext, snapFile.getAbsolutePath(), snapFilePath);
                                    BiltLoggers.getBiltLogger().d("unzipped downloaded snap file = " + unziped);
                                    if (unziped) {
                                        // Listeners may stop the service while unzipping. In that
                                        // case the unzipped files are discarded rather than saved.
                                        if (isRunning) {
                                            // waits until saving is allowed or the service has been stopped
                                            boolean forceStopped = false;
                                            // Spins until canSave becomes true. If isRunning drops
                                            // meanwhile, the zip and extracted folder are deleted
                                            // and saving is skipped.
                                            while (!canSave) {
                                                BiltLoggers.getBiltLogger().d("infinity loop");
                                                if (!isRunning) {
                                                    fileManager.getValue().deleteFile(snapFile);
                                                    fileManager.getValue().deleteFile(snapFilePath);
                                                    BiltLoggers.getBiltLogger().d("force service stop, don't save unzipped result");
                                                    forceStopped = true;
                                                    break;
                                                }
                                            }
                                            if (!forceStopped) {
                                                // A false shouldUpdate from the disclaimer step
                                                // treats the download as failed and deletes the temp
                                                // folder.
                                                if (shouldUpdate) {

                                                    BiltLoggers.getBiltLogger().d("start updateProductInfo");
                                                    ProductDBO prevDBO;
                                                    ProductDBO newProduct;
                                                    String unzipFolderPath;
                                                    prevDBO = productDao.getValue().queryProductById(dbProduct.getProductId());

                                                    // With no stored row left, the earlier copy is used.
                                                    // EXTRA_KEY_UPDATE is raised only if that copy
                                                    // already had a snap path, meaning this replaces
                                                    // existing content.
                                                    if (prevDBO == null) {
                                                        newProduct = dbProduct;
                                                        if (!TextUtils.isEmpty(dbProduct.getSnapFilePath())) {
                                                            mBroadcastIntent.putExtra("EXTRA_KEY_UPDATE", true);
                                                        }
                                                    } else {
                                                        newProduct = prevDBO;
                                                    }

                                                    final String previousSnapPath = newProduct.getSnapFilePath();
                                                    final String previousProductPath = tempDirPath;
                                                    // Removes "temp/" from the path to get the final
                                                    // folder. For example, ".../42/temp/manual" becomes
                                                    // ".../42/manual".
                                                    unzipFolderPath = snapFilePath.getAbsolutePath().replace(previousProductPath, "");
                                                    // Removes the old extracted folder and its zip, and
                                                    // also any folder already at the target path, so the
                                                    // move does not collide with older content.
                                                    if (!TextUtils.isEmpty(previousSnapPath)) {
                                                        fileManager.getValue().deleteFile(new File(previousSnapPath));
                                                        fileManager.getValue().deleteFile(new File(previousSnapPath + ".zip"));
                                                    }
                                                    fileManager.getValue().deleteFile(new File(unzipFolderPath));
                                                    ((ProductFileStore) fileManager.getValue()).moveFile(snapFilePath, snapFilePath.getAbsolutePath().replace(previousProductPath, ""));

                                                    // The temp folder is emptied once its contents have
                                                    // moved out.
                                                    File tempSnapDir = ((ProductFileStore) fileManager.getValue()).getFileDir(productId + File.separator + previousProductPath);
                                                    fileManager.getValue().deleteFile(tempSnapDir);

                                                    AttributeDBO prevAttr = newProduct.getAttribute();
                                                    if (prevAttr != null) {
                                                        fileManager.getValue().deleteOldDisclaimer(dbProduct.getProductId(), prevAttr.getDisclaimer());

                                                    }
                                                    // Stamps the local save with the date formatted as
                                                    // month.day.two-digit year, in the default locale.
                                                    String dateModifiedForLocalSave = new SimpleDateFormat("MM.dd.yy", Locale.getDefault()).format(new Date());
                                                    // The product update runs on the io scheduler. The
                                                    // worker then blocks on serviceLock below, so the
                                                    // analytics and roaming steps run only after the
                                                    // lock is released.
                                                    disposables.add(updateProductAfterDownloadUseCase.getValue().invoke(ProductMapperKtKt.toProduct(productDto, false), snapFilePath, previousProductPath, dateModifiedForLocalSave)
                                                            .subscribeOn(Schedulers.io()
                                                            )
                                                            .subscribe(new DisclaimerDownloadAction(DownloadService.this, productVersionForAnalytics),
                                                                    new DownloadResultConsumer(this, 0))
                                                    );

                                                    DownloadServiceLock lock = serviceLock;
                                                    lock.lock();

                                                    BiltLoggers.getBiltLogger().d("finish updateProductInfo");
                                                    BiltLoggers.getBiltLogger().d("successfully saved downloaded result");
                                                    mBroadcastIntent.putExtra("EXTRA_KEY_DONE", true);
                                                    // Fires only for a real version change on an
                                                    // earlier-downloaded product, with previous version
                                                    // 1 excluded. For example, 2 to 3 fires, but 1 to 2,
                                                    // or 3 to 3, does not.
                                                    if (!"DRAFT".equals(dbProduct.getStatus()) && !"TEST".equals(dbProduct.getStatus()) &&
                                                            previousAssemblyVersion != -1 && newAssemblyVersion != -1 && previousAssemblyVersion != newAssemblyVersion && previousAssemblyVersion != 1 && !isFirstDownload) {
                                                        mAnalyticsEventListener = this.analyticsTracker.getValue();
                                                        int id = dbProduct.getProductId();
                                                        int previousAssemblyVersion = this.previousAssemblyVersion;
                                                        int newAssemblyVersion = this.newAssemblyVersion;
                                                        mAnalyticsEventListener.modelUpdated(id, previousAssemblyVersion, newAssemblyVersion, "notification_center");
                                                        // Reset so the same change is not reported again by
                                                        // a later request handled by this service instance.
                                                        this.previousAssemblyVersion = -1;
                                                        this.newAssemblyVersion = -1;
                                                        isFirstDownload = false;
                                                    }

                                                    mAnalyticsEventListener = this.analyticsTracker.getValue();
                                                    int id = dbProduct.getProductId();
                                                    mAnalyticsEventListener.processStepAnalyticsEvent(id);

                                                    lock = serviceLock;
                                                    // The roaming step follows the pattern used for the
                                                    // cache save: a 200 ms delay, then unlock. The
                                                    // worker waits in lock.lock() until then.
                                                    disposables.add(addProductToRoamingUseCase.getValue().invoke(dbProduct.getProductIntegrationId())
                                                            .subscribeOn(Schedulers.io())
                                                            .delay(200, TimeUnit.MILLISECONDS)
                                                            .subscribe(serviceLock::unlock,
                                                                    new UnlockErrorConsumer(lock, 0))
                                                    );
                                                    lock.lock();

                                                } else {
                                                    handleDownloadFailure(dbProduct.getProductId(), snapFileUrl);
                                                }
                                            }
                                        } else {
                                            // isRunning was already false before saving began, so
                                            // the unzipped files are removed without being kept.
                                            fileManager.getValue().deleteFile(snapFile);
                                            fileManager.getValue().deleteFile(snapFilePath);
                                            BiltLoggers.getBiltLogger().d("force service stop, don't save unzipped result");
                                        }
                                    } else {

                                        BiltLoggers.getBiltLogger().e("cannot unzip downloaded snap file");
                                        AnalyticsEventListener mAnalyticsEventListener1 = this.analyticsTracker.getValue();
                                        productId1 = dbProduct.getProductId();
                                        // A zip that fails to unzip is reported as a corrupted
                                        // product and as an "error" end of download.
                                        mAnalyticsEventListener1.productCorrupted(productId1);
                                        mAnalyticsEventListener1 = this.analyticsTracker.getValue();
                                        productId1 = dbProduct.getProductId();
                                        productVersionForAnalytics1 = productVersionForAnalytics;
                                        mAnalyticsEventListener1.endDownloadProduct(productId1, "error", productVersionForAnalytics1);

                                        // An unzip failure caused by a stop is not flagged as an
                                        // incorrect file. The !isRunning check below reports that
                                        // case instead.
                                        if (!snapDownloader.getValue().isStopped()) {
                                            mBroadcastIntent.putExtra("EXTRA_KEY_INCORRECT_FILE", true);
                                            handleDownloadFailure(dbProduct.getProductId(), snapFileUrl);
                                        }
                                    }
                                }
                            } else {
                                break snapDownload;
                            }
                        } else {
                            // A URL without a last path segment gives no file name, so the
                            // download is reported as an incorrect file.
                            mBroadcastIntent.putExtra("EXTRA_KEY_INCORRECT_FILE", true);
                        }

                        // A stop that came during this run overrides the outcome. Listeners get
                        // the exception flag and the product's "temp/" folder is removed.
                        if (!isRunning) {
                            BiltLoggers.getBiltLogger().d("isRunning: false file was deleted from temp directory");
                            mBroadcastIntent.putExtra("EXTRA_KEY_EXCEPTION", true);
                            mBroadcastIntent.putExtra("EXTRA_PRODUCT_ID", productId);
                            fileManager.getValue().deleteFile(((ProductFileStore) fileManager.getValue()).getFileDir(productId + File.separator + tempDirPath));
                        }
                        // Sends the result gathered by any branch of the download block above.
                        finishDownload();
                    } else {
                        // No snap URL from the API, so the request ends as an incorrect file.
                        mBroadcastIntent.putExtra("EXTRA_KEY_INCORRECT_FILE", true);
                        finishDownload();
                    }
                }
            }

            // Clears the shared flag only for requests that named a previous product.
            if (sIsDownloading.get() && previousProductId != -1) {
                sIsDownloading.set(false);
            }
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed. That is why
        // onHandleIntent accepts a null intent.
        return START_STICKY;
    }

    @NotNull
    public final DownloadServiceLock serviceLock = new DownloadServiceLock(this);

    @NotNull
    public final Lazy<GetCountryCodeUseCase> getCountryCodeUseCase = KoinJavaComponent.inject(GetCountryCodeUseCase.class);
}
