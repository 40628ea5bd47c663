/*
 * Serves a download service in two roles. As an RxJava consumer it records, from a successful
 * product request, the product id, list position and whether an update is due into the service's
 * broadcast intent, then releases the service lock. As an observable source it looks up the
 * current product's disclaimer, downloads it as a PDF into the cache folder for the given assembly
 * version, and emits whether saving may go on.
 */
package app.download4;

import android.net.Uri;

import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;
import app.download2.Downloader;
import app.download3.ProductFileStore;
import app.result2.RequestResult;
import app.result2.SuccessRequestResult;
import app.util4.AppUtils2Kt;

import com.galvelio.database.dao.attribute.AttributeDBO;
import com.galvelio.database.dao.product.models.ProductDBO;
import com.galvelio.mobile.model.entities.ServiceProduct;
import com.galvelio.mobile.service.DownloadService;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DisclaimerDownloadAction
implements Consumer,
ObservableOnSubscribe<Boolean> {
    public final int assemblyVersion;
    public final DownloadService this$0;

    public DisclaimerDownloadAction(DownloadService service, int assemblyVersion) {
        this.assemblyVersion = assemblyVersion;
        this.this$0 = service;
    }

    /**
     * The unlock runs whether or not the request succeeded, so a failed request still releases
     * serviceLock; the extras are written before that release.
     */
    @Override
    public void accept(Object result) {
        RequestResult requestResult = (RequestResult)result;
        if (requestResult instanceof SuccessRequestResult) {
            AtomicBoolean atomicBoolean = DownloadService.sIsDownloading;
            ProductDBO product2 = (ProductDBO)((SuccessRequestResult)requestResult).getValue();
            // An update is flagged only for a stored version other than 1 that is below the
            // target: stored 3 with target 5 sets it, while stored 1 or stored 6 does not.
            if (product2.getCurrentAssemblyVersion() != 1 && product2.getCurrentAssemblyVersion() < this.assemblyVersion) {
                this.this$0.mBroadcastIntent.putExtra("EXTRA_KEY_UPDATE", true);
            }
            this.this$0.mBroadcastIntent.putExtra("EXTRA_PRODUCT_ID", product2.getProductId());
            this.this$0.mBroadcastIntent.putExtra("EXTRA_KEY_CARD_DOWNLOADING_POSITION", this.this$0.downloadingPosition);
        }
        this.this$0.serviceLock.unlock();
    }

    /**
     * Emits exactly one Boolean: whether the download may be saved, that is the disclaimer file was
     * downloaded or the product has none to fetch.
     */
    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        // A missing product ends at once with false, before any cache folder is resolved or
        // anything is downloaded.
        ProductDBO serviceProduct = ((ServiceProduct)this.this$0.serviceProduct.getValue()).getServiceProduct();
        if (serviceProduct == null) {
            emitter.onNext(Boolean.FALSE);
            return;
        }
        AttributeDBO attribute = serviceProduct.getAttribute();
        Uri uri = null;
        String disclaimer = attribute != null ? attribute.getDisclaimer() : null;
        boolean bl = false;
        if (disclaimer != null) {
            uri = Uri.parse((String)disclaimer);
        }
        String lastPathSegment = uri != null ? uri.getLastPathSegment() : null;
        File file = ((ProductFileStore)this.this$0.fileManager.getValue()).getCacheDir(this.assemblyVersion);
        // Names without .pdf get it appended, so a last segment of terms is saved as terms.pdf in
        // the cache folder for assemblyVersion.
        if (lastPathSegment != null && !AppUtils2Kt.hasTypeInName(lastPathSegment, ".pdf")) {
            lastPathSegment = lastPathSegment + ".pdf";
        }
        // A missing URL or a URL with no path segment: there is no disclaimer to fetch.
        if (disclaimer == null || lastPathSegment == null) {
            bl = true;
        } else {
            File disclaimerFile = new File(file, lastPathSegment);
            BiltLogger2 biltLogger = BiltLoggers.getBiltLogger();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("start download disclaimer ").append(disclaimerFile.getName()).append(" \n").append(disclaimer);
            biltLogger.d(stringBuilder.toString());
            bl = ((Downloader)this.this$0.backgroundDownloader.getValue()).download(disclaimer, disclaimerFile, file, null);
            BiltLogger2 biltLogger2 = BiltLoggers.getBiltLogger();
            String string2 = bl ? "SUCCESSFUL" : "FAILED";
            biltLogger2.d("disclaimer downloaded " + string2);
            // A failed fetch while the service is still running marks the file incorrect and shuts
            // the service down, yet false is still emitted below; if it is not running, only false
            // is emitted.
            if (!bl && this.this$0.isRunning) {
                this.this$0.mBroadcastIntent.putExtra("EXTRA_KEY_INCORRECT_FILE", true);
                this.this$0.finishDownload();
                this.this$0.stopSelf();
            }
        }
        emitter.onNext(bl);
    }
}
