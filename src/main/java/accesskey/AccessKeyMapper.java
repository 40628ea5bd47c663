/*
 * Converts access-key data in two directions: mapToDB turns a TokenActualGroupModel into an
 * AccessKeyDBO for storage, and mapToModel turns an AccessKeyEntity back into a
 * TokenActualGroupModel. Each method copies the scalar fields by position into the target
 * constructor. It then rebuilds the child list item by item into a new list, so the source list is
 * never shared with the result. The class holds no state beyond its single instance, so calls need
 * no ordering.
 */
package accesskey;

import com.galvelio.database.dao.access_key.AccessKeyDBO;
import com.galvelio.database.dao.access_key.AccessKeyProducts;
import com.galvelio.database.dao.access_key.SecuredProduct;

import app.tokens.TokenActualGroupModel;
import app.tokens.TokenProductChildModel;

import kotlin.collections.CollectionsKt;

import model.accesskey.AccessKeyEntity;
import model.accesskey.ModelEntity;

import java.util.ArrayList;

public final class AccessKeyMapper {
    /**
     * Shared instance; with no fields to change, any caller can use it concurrently.
     */
    public static final AccessKeyMapper instance = new AccessKeyMapper();

    public final AccessKeyDBO mapToDB(TokenActualGroupModel tokenActualGroupModel) {
        // Throws NullPointerException on a null argument before any getter runs.
        tokenActualGroupModel.getClass();
        String tokenId = tokenActualGroupModel.getTokenId();
        String tokenName = tokenActualGroupModel.getTokenName();
        // Only the name is defaulted; a null id or type passes straight into AccessKeyDBO.
        if (tokenName == null) {
            tokenName = "";
        }
        String tokenType = tokenActualGroupModel.getTokenType();
        boolean active = tokenActualGroupModel.getActive();
        boolean expired = tokenActualGroupModel.getExpired();
        boolean secure = tokenActualGroupModel.getSecure();
        boolean traceableGeo = tokenActualGroupModel.isTraceableGeo();
        Iterable<TokenProductChildModel> iterable = (Iterable) tokenActualGroupModel.getChildList();
        // Presizes the list to the child count when the source is a Collection, else to 10, so
        // adding each product rarely needs to grow the list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TokenProductChildModel tokenProductChildModel : iterable) {
            arrayList.add(new SecuredProduct(
                    tokenProductChildModel.getId(),
                    tokenProductChildModel.getName(),
                    tokenProductChildModel.getImageUrl(),
                    tokenProductChildModel.getStatus(),
                    tokenProductChildModel.getManufactureName(),
                    tokenProductChildModel.getModelNumber(),
                    tokenProductChildModel.getThumbnailUrl(),
                    tokenProductChildModel.getProductIntegrationId(),
                    tokenProductChildModel.getModelIntegrationId()
            ));
        }
        // The product list is wrapped in AccessKeyProducts, not passed bare, to match the
        // AccessKeyDBO constructor.
        return new AccessKeyDBO(tokenId, tokenName, tokenType, active, expired, secure, traceableGeo, new AccessKeyProducts(arrayList));
    }

    public final TokenActualGroupModel mapToModel(AccessKeyEntity accessKeyEntity) {
        // Same null guard as in mapToDB; a null entity fails here.
        accessKeyEntity.getClass();
        String accessKeyId = accessKeyEntity.getAccessKeyId();
        String description = accessKeyEntity.getDescription();
        String type = accessKeyEntity.getType();
        boolean active = accessKeyEntity.getActive();
        boolean expired = accessKeyEntity.getExpired();
        boolean secure = accessKeyEntity.getSecure();
        boolean traceableGeo = accessKeyEntity.getTraceableGeo();
        Iterable<ModelEntity> iterable = (Iterable) accessKeyEntity.getProducts();
        // Presized as in mapToDB; an empty product list yields an empty, non-null child list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ModelEntity modelEntityEntity : iterable) {
            arrayList.add(new TokenProductChildModel(
                    modelEntityEntity.getProductId(),
                    modelEntityEntity.getProductName(),
                    modelEntityEntity.getThumbnailExternalId(),
                    modelEntityEntity.getStatus(),
                    modelEntityEntity.getManufacturerName(),
                    modelEntityEntity.getModelNumber(),
                    modelEntityEntity.getThumbnailUrl(),
                    modelEntityEntity.getProductIntegrationId(),
                    modelEntityEntity.getModelIntegrationId()
            ));
        }
        // The description fills the model's name slot unchanged, with no empty-string default,
        // unlike mapToDB.
        return new TokenActualGroupModel(accessKeyId, description, type, active, expired, secure, traceableGeo, arrayList);
    }
}
