/*
 * Callback that handles a RequestResult for one product on AccessKeysScreen, with the branch
 * chosen by $r8$classId. Mode 0 turns a successful local lookup into a Completable that refreshes
 * the cached product from the ProductDTO, and completes at once otherwise. Any other mode collects
 * the product's image, video, zip and thumbnail URLs and asks the file store to download them. It
 * then updates two product columns when needed, hides progress and opens the product details, and
 * it logs a failure. ScreenCallback builds one handler of each mode and chains them around a
 * reload of the product.
 */
package screen;

import app.guides.adapter.ProductGroupAdapter;

import anim.core.DispatchAdapter;

import api.dto.AttributeDto;
import api.dto.ProcedurePurchaseDTO;
import api.dto.ProductDTO;
import api.dto.PurchaseDto;
import api.dto.VideoDTO;

import com.galvelio.selteza.api.product.models.ProcedureDTO;
import com.galvelio.selteza.api.product.models.ToolsDTO;
import com.galvelio.database.dao.product.ProductDAO;
import com.galvelio.database.dao.product.models.ProductDBO;

import app.download3.DisclaimerFileSource;
import app.download3.ProductFileStore;

import io.reactivex.rxjava3.core.Completable;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

import app.mapper.ProductCacheApi;
import app.mapper.ProductCacheRepository;

import app.result2.EmptyRequestResult;
import app.result2.FailureRequestResult;
import app.result2.RequestResult;
import app.result2.SuccessRequestResult;

import kotlin.jvm.functions.Function1;

public final class ProductDownloadHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the cache refresh, any other value for the
     * download-and-open step.
     */
    public final int $r8$classId;
    public final AccessKeysScreen this$0;
    /**
     * Product data taken from the ProductRootDTO in ScreenCallback. Both branches read from it.
     */
    public final ProductDTO this$1;

    public ProductDownloadHandler(AccessKeysScreen accessKeysScreen, ProductDTO productDTO, int i) {
        this.$r8$classId = i;
        this.this$0 = accessKeysScreen;
        this.this$1 = productDTO;
    }

    @Override // z10.Function1
    public final Object invoke(Object obj) {
        Completable complete;
        switch (this.$r8$classId) {
            case 0:
                RequestResult requestResult = (RequestResult) obj;
                if (requestResult instanceof SuccessRequestResult) {
                    // vdsFileManager is a Lazy, and getValue returns the cache API, which is cast
                    // to ProductCacheRepository to reach updateCachedProductRx.
                    ProductCacheApi productCacheApi = (ProductCacheApi) this.this$0.vdsFileManager.getValue();
                    ProductDBO productDBO = (ProductDBO) ((SuccessRequestResult) requestResult).getValue();
                    complete = ((ProductCacheRepository) productCacheApi).updateCachedProductRx(productDBO, this.this$1);
                } else {
                    // An empty or failed lookup leaves the cache untouched, and the chain still
                    // goes on to the reload.
                    complete = Completable.complete();
                }
                return complete;
            default:
                // Receives the reloaded product, which arrives after mode 0 has had its chance to
                // update the cache.
                AccessKeysScreen accessKeysScreen = this.this$0;
                Lazy lazy = accessKeysScreen.productDao;
                RequestResult requestResult2 = (RequestResult) obj;
                boolean z = requestResult2 instanceof SuccessRequestResult;
                ProductDTO productDTO2 = this.this$1;
                if (z) {
                    ProductDBO productDBO2 = (ProductDBO) ((SuccessRequestResult) requestResult2).getValue();
                    Number productId = productDTO2.getProductId();
                    boolean z2 = false;
                    // Without a product id the VDS file counts as not downloaded. That turns on
                    // both download flags below and allows the zip path update.
                    if (productId != null) {
                        z2 = ((ProductCacheRepository) ((ProductCacheApi) accessKeysScreen.vdsFileManager.getValue())).isVDSFileDownloaded(productId.intValue());
                    }
                    // Image URLs of the tools of every procedure, flattened into one list in
                    // procedure order. A null procedure list leaves it empty.
                    ArrayList arrayList = new ArrayList();
                    List<ProcedureDTO> procedures = productDTO2.getProcedures();
                    if (procedures != null) {
                        for (ProcedureDTO procedureDTO : procedures) {
                            Iterable<ToolsDTO> tools = (Iterable) procedureDTO.getTools();
                            // collectionSizeOrDefault presizes the list to the tools' size, or to
                            // 10 when tools is not a Collection.
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(tools, 10));
                            for (ToolsDTO toolsDTO : tools) {
                                arrayList2.add(toolsDTO.getImageUrl());
                            }
                            arrayList.addAll(arrayList2);
                        }
                    }
                    // Purchase image file names across all purchase groups. A null name becomes ""
                    // and a null purchase list adds nothing, so groups [[a, null], null] give [a,
                    // ""].
                    ArrayList<String> arrayList3 = new ArrayList<>();
                    AttributeDto attribute = productDTO2.getAttribute();
                    if (attribute != null) {
                        List<ProcedurePurchaseDTO> purchaseList = attribute.getPurchaseList();
                        if (purchaseList != null) {
                            for (ProcedurePurchaseDTO procedurePurchaseDTO : purchaseList) {
                                List<PurchaseDto> purchases = procedurePurchaseDTO.getPurchases();
                                List purchaseImages;
                                if (purchases != null) {
                                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(purchases, 10));
                                    for (PurchaseDto purchaseDto : purchases) {
                                        String imageFileName = purchaseDto.getImageFileName();
                                        if (imageFileName == null) {
                                            imageFileName = "";
                                        }
                                        arrayList4.add(imageFileName);
                                    }
                                    purchaseImages = arrayList4;
                                } else {
                                    purchaseImages = null;
                                }
                                if (purchaseImages == null) {
                                    purchaseImages = CollectionsKt.emptyList();
                                }
                                arrayList3.addAll(purchaseImages);
                            }
                        }
                    }
                    AttributeDto attribute1 = productDTO2.getAttribute();
                    List<VideoDTO> videoList;
                    List videoUrls;
                    // Video URLs, with null entries replaced by "". A missing attribute or video
                    // list gives an empty list rather than null.
                    if (attribute1 != null && (videoList = attribute1.getVideoList()) != null) {
                        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoList, 10));
                        for (VideoDTO videoDTO : videoList) {
                            String videoUrl = videoDTO.getVideoUrl();
                            if (videoUrl == null) {
                                videoUrl = "";
                            }
                            arrayList5.add(videoUrl);
                        }
                        videoUrls = arrayList5;
                    } else {
                        videoUrls = null;
                    }
                    if (videoUrls == null) {
                        videoUrls = CollectionsKt.emptyList();
                    }
                    AttributeDto attribute2 = productDTO2.getAttribute();
                    // Market image URLs default to an empty list. The zip URL below stays
                    // nullable.
                    List<String> marketImageUrlList = attribute2 != null ? attribute2.getMarketImageUrlList() : null;
                    if (marketImageUrlList == null) {
                        marketImageUrlList = CollectionsKt.emptyList();
                    }
                    AttributeDto attribute3 = productDTO2.getAttribute();
                    String zipUrl = attribute3 != null ? attribute3.getZipFileUrl() : null;
                    AttributeDto attribute4 = productDTO2.getAttribute();
                    // The thumbnail URL falls back to "". It is the last URL passed to
                    // downloadImagesIfNeeded, whose two final flags are both !z2, so an already
                    // downloaded VDS file turns both off.
                    String thumbnailImageUrl = attribute4 != null ? attribute4.getThumbnailImageUrl() : null;
                    if (thumbnailImageUrl == null) {
                        thumbnailImageUrl = "";
                    }
                    ((ProductFileStore) ((DisclaimerFileSource) accessKeysScreen.fileSource.getValue())).downloadImagesIfNeeded(productDTO2.getProductId(), arrayList, arrayList3, zipUrl, videoUrls, marketImageUrlList, thumbnailImageUrl, !z2, !z2);
                    AttributeDto attribute5 = productDTO2.getAttribute();
                    String zipFileUrl = attribute5 != null ? attribute5.getZipFileUrl() : null;
                    // The zip URL is written to snap_file_path only when the VDS file is not
                    // downloaded, the URL is non-empty and the product id is known.
                    if (!z2 && zipFileUrl != null && zipFileUrl.length() != 0) {
                        Number productId2 = productDTO2.getProductId();
                        if (productId2 != null) {
                            ((ProductDAO) lazy.getValue()).update(productId2.intValue(), "snap_file_path", zipFileUrl);
                        }
                    }
                    // Fills FIELD_INTEGRATION_ID from the DTO only when the cached record's value
                    // is empty, so an existing id is kept.
                    if (productDBO2.getModelIntegrationId().length() == 0) {
                        ((ProductDAO) lazy.getValue()).update(productDBO2.getProductId(), "FIELD_INTEGRATION_ID", productDTO2.getModelIntegrationId());
                    }
                    // tokenListAdapter may be null, and progress is hidden only when it exists.
                    ProductGroupAdapter productGroupAdapter = accessKeysScreen.tokenListAdapter;
                    if (productGroupAdapter != null) {
                        productGroupAdapter.hideProgressInAllChildren();
                    }
                    // Details open only when both the integration id and the product id are
                    // present. Otherwise the screen stays as it is, with progress hidden.
                    String productIntegrationId = productDTO2.getProductIntegrationId();
                    if (productIntegrationId != null) {
                        Integer productId3 = productDTO2.getProductId();
                        if (productId3 != null) {
                            accessKeysScreen.openProductDetails(productId3, productIntegrationId);
                        }
                    }
                } else if (requestResult2 instanceof EmptyRequestResult) {
                    // An empty reload skips all downloads and database updates but still hides
                    // progress and opens the details, under the same two-id condition.
                    ProductGroupAdapter productGroupAdapter2 = accessKeysScreen.tokenListAdapter;
                    if (productGroupAdapter2 != null) {
                        productGroupAdapter2.hideProgressInAllChildren();
                    }
                    String productIntegrationId2 = productDTO2.getProductIntegrationId();
                    if (productIntegrationId2 != null) {
                        Integer productId4 = productDTO2.getProductId();
                        if (productId4 != null) {
                            accessKeysScreen.openProductDetails(productId4, productIntegrationId2);
                        }
                    }
                } else if (requestResult2 instanceof FailureRequestResult) {
                    ((BiltLogger) BiltLoggers.getBiltLogger()).recordThrowable(((FailureRequestResult) requestResult2).getException());
                } else {
                    // The failure branch above only records the exception, so progress stays
                    // visible and nothing opens. Any other subtype reaches this call, and null is
                    // returned only if the call does not throw.
                    DispatchAdapter.throwNoWhenBranchMatched();
                    return null;
                }
                // Each handled outcome returns Unit.
                return Unit.INSTANCE;
        }
    }
}
