/*
 * Converts access-key records between three shapes, along with each record's product list: the API
 * transfer object, the domain entity and the stored database object. The two methods that take a
 * transfer object replace null texts with "" and null flags with false. The entity-to-stored
 * method does not pass the entity's activity dates or created date. The stored-to-entity method
 * fills the created date and each product's token id, language and added date with "". Every
 * product list is rebuilt element by element into a new list, and a missing list ends up empty.
 */
package app.accesskey;

import com.galvelio.database.dao.access_key.AccessKeyDBO;
import com.galvelio.database.dao.access_key.AccessKeyProducts;
import com.galvelio.database.dao.access_key.SecuredProduct;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import api.dto2.AccessKeyDTO;
import api.dto2.ModelDTO;

import model.accesskey.AccessKeyEntity;
import model.accesskey.ModelEntity;

public abstract class AccessKeyMappersKt {

    public static final AccessKeyEntity toAccessKeyEntity(AccessKeyDTO dto) {
        // Dereferencing the argument throws NullPointerException at once when dto is null, before
        // any field is read.
        dto.getClass();
        String tokenId = dto.getTokenId();
        // One shared "" stands in for every absent text below, so callers cannot tell an absent
        // value from a genuinely empty one.
        String empty = "";
        String tokenIdValue = tokenId == null ? empty : tokenId;
        String description = dto.getDescription();
        String descriptionValue = description == null ? empty : description;
        String termsOfUseExternalFileId = dto.getTermsOfUseExternalFileId();
        String termsOfUseExternalFileIdValue = termsOfUseExternalFileId == null ? empty : termsOfUseExternalFileId;
        String termsOfUseDisplayName = dto.getTermsOfUseDisplayName();
        String termsOfUseDisplayNameValue = termsOfUseDisplayName == null ? empty : termsOfUseDisplayName;
        Boolean active = dto.getActive();
        // A missing flag reads as false; for example, a key whose active is null becomes inactive,
        // and the same holds for the three flags after it.
        boolean isActive = active != null ? active.booleanValue() : false;
        Boolean expired = dto.getExpired();
        boolean isExpired = expired != null ? expired.booleanValue() : false;
        Boolean secure = dto.getSecure();
        boolean isSecure = secure != null ? secure.booleanValue() : false;
        Boolean traceableGeo = dto.getTraceableGeo();
        boolean isTraceableGeo = traceableGeo != null ? traceableGeo.booleanValue() : false;
        String type = dto.getType();
        String typeValue = type == null ? empty : type;
        String activeFrom = dto.getActiveFrom();
        String activeFromValue = activeFrom == null ? empty : activeFrom;
        String activeTo = dto.getActiveTo();
        String activeToValue = activeTo == null ? empty : activeTo;
        String created = dto.getCreated();
        String createdValue = created == null ? empty : created;
        // The product list stays null until filled, so a null list from the DTO and an empty one
        // are told apart only until the empty-list fallback below merges them.
        Iterable<ModelDTO> productDtos = dto.getProducts();
        List products = null;
        if (productDtos != null) {
            // collectionSizeOrDefault gives the exact size when the products are a Collection and
            // 10 otherwise; it only presizes the list and never limits it.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(productDtos, 10));
            Iterator<ModelDTO> it = productDtos.iterator();
            while (it.hasNext()) {
                ModelDTO product = it.next();
                String productTokenId = product.getTokenId();
                String productTokenIdValue = productTokenId == null ? empty : productTokenId;
                // The product id is a primitive int, so it is copied without a default.
                int productId = product.getProductId();
                String productName = product.getProductName();
                String productNameValue = productName == null ? empty : productName;
                String language = product.getLanguage();
                String languageValue = language == null ? empty : language;
                String status = product.getStatus();
                String statusValue = status == null ? empty : status;
                String manufacturerName = product.getManufacturerName();
                String manufacturerNameValue = manufacturerName == null ? empty : manufacturerName;
                String modelNumber = product.getModelNumber();
                String modelNumberValue = modelNumber == null ? empty : modelNumber;
                String thumbnailUrl = product.getThumbnailUrl();
                String thumbnailUrlValue = thumbnailUrl == null ? empty : thumbnailUrl;
                String thumbnailExternalId = product.getThumbnailExternalId();
                String thumbnailExternalIdValue = thumbnailExternalId == null ? empty : thumbnailExternalId;
                String added = product.getAdded();
                String addedValue = added == null ? empty : added;
                String productIntegrationId = product.getProductIntegrationId();
                String productIntegrationIdValue = productIntegrationId == null ? empty : productIntegrationId;
                String modelIntegrationId = product.getModelIntegrationId();
                // Arguments follow the ModelEntity order: token id, product id, name, language,
                // status, manufacturer, model number, thumbnail URL, thumbnail external id, added,
                // product integration id, model integration id. The stored-to-entity method fills
                // the same slots.
                arrayList.add(new ModelEntity(productTokenIdValue, productId, productNameValue, languageValue, statusValue, manufacturerNameValue, modelNumberValue, thumbnailUrlValue, thumbnailExternalIdValue, addedValue, productIntegrationIdValue, modelIntegrationId == null ? empty : modelIntegrationId));
            }
            products = arrayList;
        }
        // After this the entity always gets a non-null product list, which is empty when the DTO
        // had none.
        if (products == null) products = CollectionsKt.emptyList();

        // Validity and created dates stay as the DTO's text, unparsed and unchecked.
        return new AccessKeyEntity(tokenIdValue, descriptionValue, termsOfUseExternalFileIdValue, termsOfUseDisplayNameValue, isActive, isExpired, isSecure, isTraceableGeo, typeValue, activeFromValue, activeToValue, createdValue, products);
    }

    public static final AccessKeyDBO toAccessKeyDBO(AccessKeyEntity entity) {
        entity.getClass();
        // The entity's access key id goes in the record's first constructor slot, the same slot
        // the DTO path fills with the token id.
        String accessKeyId = entity.getAccessKeyId();
        String description = entity.getDescription();
        String type = entity.getType();
        boolean active = entity.getActive();
        boolean expired = entity.getExpired();
        boolean secure = entity.getSecure();
        boolean traceableGeo = entity.getTraceableGeo();
        Iterable products = entity.getProducts();
        ArrayList<SecuredProduct> securedProducts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        // The raw Iterable is cast so each element is read as a ModelEntity; any other element
        // type fails here with ClassCastException.
        for (ModelEntity product : (Iterable<ModelEntity>) products) {
            int productId = product.getProductId();
            String productName = product.getProductName();
            String thumbnailExternalId = product.getThumbnailExternalId();
            String status = product.getStatus();
            String manufacturerName = product.getManufacturerName();
            String modelNumber = product.getModelNumber();
            String thumbnailUrl = product.getThumbnailUrl();
            String productIntegrationId = product.getProductIntegrationId();
            String modelIntegrationId = product.getModelIntegrationId();
            // SecuredProduct has no slot for the product's token id, language or added date, so
            // those are not stored. The thumbnail external id goes in the third slot.
            securedProducts.add(new SecuredProduct(productId, productName, thumbnailExternalId, status, manufacturerName,
                    modelNumber, thumbnailUrl, productIntegrationId, modelIntegrationId));
        }
        AccessKeyProducts accessKeyProducts = new AccessKeyProducts(securedProducts);
        // The entity's activity dates and created date are not passed, so the stored record does
        // not get them from this method.
        AccessKeyDBO dbo = new AccessKeyDBO(accessKeyId, description, type, active, expired, secure, traceableGeo,
                accessKeyProducts);
        // Terms-of-use values are not constructor arguments, so they are set afterwards and copied
        // as is, null included.
        dbo.setTermsOfUseExternalFileId(entity.getTermsOfUseExternalFileId());
        dbo.setTermsOfUseDisplayName(entity.getTermsOfUseDisplayName());
        return dbo;
    }

    public static AccessKeyEntity toAccessKeyEntity(AccessKeyDBO dbo) {
        // A null record throws NullPointerException here, as in the other mappers.
        dbo.getClass();
        // The stored token id and token name fill the entity's id and description slots.
        String tokenId = dbo.getTokenId();
        String tokenName = dbo.getTokenName();
        String termsOfUseExternalFileId = dbo.getTermsOfUseExternalFileId();
        String termsOfUseDisplayName = dbo.getTermsOfUseDisplayName();
        boolean active = dbo.getActive();
        boolean isExpired = dbo.getExpired();
        boolean isSecure = dbo.getSecure();
        boolean isTraceableGeo = dbo.isTraceableGeo();
        String tokenType = dbo.getTokenType();
        // Dates become text through String.valueOf, so a null date object would come out as the
        // text "null", not "".
        String validFrom = String.valueOf(dbo.getValidFrom());
        String validTo = String.valueOf(dbo.getValidTo());
        AccessKeyProducts products = dbo.getProducts();

        List<ModelEntity> modelEntityList = null;
        // Both the wrapper and its inner list may be null; either case ends in the empty list
        // below.
        if (products != null) {
            Iterable<SecuredProduct> securedProducts = products.securedProducts;
            if (securedProducts != null) {

                // define list
                Collection<ModelEntity> entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(securedProducts, 10));

                // iterate
                for (SecuredProduct product : securedProducts) {

                    int id = product.getId();
                    String name = product.getName();
                    String status = product.getStatus();
                    String manufactureName = product.getManufactureName();
                    // Only manufacturer, model number and image URL get a "" default here. Name,
                    // status, thumbnail URL and both integration ids pass through and may be null.
                    if (manufactureName == null) {
                        manufactureName = "";
                    }
                    String modelNumber = product.getModelNumber();
                    if (modelNumber == null) {
                        modelNumber = "";
                    }
                    String thumbnailUrl = product.getThumbnailUrl();
                    String imageUrl = product.getImageUrl();
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    String productIntegrationId = product.getProductIntegrationId();
                    String modelIntegrationId = product.getModelIntegrationId();
                    // The image URL lands in the slot the DTO path fills with the thumbnail
                    // external id. Token id, language and added date come back as "" because the
                    // stored product has none of them.
                    entities.add(new ModelEntity("",id, name, "", status, manufactureName, modelNumber, thumbnailUrl, imageUrl, "", productIntegrationId, modelIntegrationId));
                }

                // The cast holds because the collection was created as an ArrayList.
                modelEntityList = (List<ModelEntity>) entities;

            }
        }
        if (modelEntityList == null) modelEntityList = CollectionsKt.emptyList();

        // The created date is always "" for entities read from the database.
        return new AccessKeyEntity(tokenId, tokenName, termsOfUseExternalFileId, termsOfUseDisplayName, active, isExpired, isSecure, isTraceableGeo, tokenType, validFrom, validTo, "", modelEntityList);
    }

    public static final AccessKeyDBO toAccessKeyDBO(AccessKeyDTO dto) {
        // A null DTO throws NullPointerException here before any mapping.
        dto.getClass();
        String tokenId = dto.getTokenId();
        // empty is "" here but is reassigned to the display name near the end, so it means "" only
        // up to that point.
        String empty = "";
        String tokenIdValue = tokenId == null ? empty : tokenId;
        String description = dto.getDescription();
        String descriptionValue = description == null ? empty : description;
        String type = dto.getType();
        String typeValue = type == null ? empty : type;
        Boolean active = dto.getActive();
        boolean isActive = active != null ? active.booleanValue() : false;
        Boolean expired = dto.getExpired();
        boolean isExpired = expired != null ? expired.booleanValue() : false;
        Boolean secure = dto.getSecure();
        boolean isSecure = secure != null ? secure.booleanValue() : false;
        Boolean traceableGeo = dto.getTraceableGeo();
        boolean isTraceableGeo = traceableGeo != null ? traceableGeo.booleanValue() : false;
        Iterable<ModelDTO> productDtos = dto.getProducts();
        List products = null;
        if (productDtos != null) {
            ArrayList securedProducts = new ArrayList(CollectionsKt.collectionSizeOrDefault(productDtos, 10));
            Iterator<ModelDTO> it = productDtos.iterator();
            while (it.hasNext()) {
                ModelDTO productDto = it.next();
                int productId = productDto.getProductId();
                String productName = productDto.getProductName();
                // Product name, status, thumbnail URL and both integration ids get "" when null.
                // Thumbnail external id, manufacturer and model number are passed through and may
                // stay null.
                if (productName == null) {
                    productName = "";
                }
                String thumbnailExternalId = productDto.getThumbnailExternalId();
                String status = productDto.getStatus();
                if (status == null) {
                    status = "";
                }
                String manufacturerName = productDto.getManufacturerName();
                String modelNumber = productDto.getModelNumber();
                String thumbnailUrl = productDto.getThumbnailUrl();
                if (thumbnailUrl == null) {
                    thumbnailUrl = "";
                }
                String productIntegrationId = productDto.getProductIntegrationId();
                if (productIntegrationId == null) {
                    productIntegrationId = "";
                }
                String modelIntegrationId = productDto.getModelIntegrationId();
                if (modelIntegrationId == null) {
                    modelIntegrationId = "";
                }
                securedProducts.add(
                    new SecuredProduct(
                        productId,
                        productName,
                        thumbnailExternalId,
                        status,
                        manufacturerName,
                        modelNumber,
                        thumbnailUrl,
                        productIntegrationId,
                        modelIntegrationId
                    )
                );
            }
            products = securedProducts;
        }
        // A missing DTO product list becomes empty, so the wrapper below never holds null.
        if (products == null) products = CollectionsKt.emptyList();
        AccessKeyProducts accessKeyProducts = new AccessKeyProducts(products);
        // Only id, description, type and the four flags go to the constructor; the DTO's validity
        // and created dates are not stored by this method.
        AccessKeyDBO dbo = new AccessKeyDBO(tokenIdValue, descriptionValue, typeValue, isActive, isExpired, isSecure, isTraceableGeo, accessKeyProducts);
        String termsOfUseExternalFileId = dto.getTermsOfUseExternalFileId();
        // A null file id is stored as "".
        if (termsOfUseExternalFileId == null) {
            termsOfUseExternalFileId = "";
        }
        dbo.setTermsOfUseExternalFileId(termsOfUseExternalFileId);
        String termsOfUseDisplayName = dto.getTermsOfUseDisplayName();
        // A present display name replaces the "" held in empty, so the setter gets either the name
        // or "".
        if (termsOfUseDisplayName != null) {
            empty = termsOfUseDisplayName;
        }
        dbo.setTermsOfUseDisplayName(empty);
        return dbo;
    }
}
