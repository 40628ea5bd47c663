/*
 * A PRODUCT_REGISTERED analytics event that takes a product id, a user id, secure access key ids
 * and a location given as city, country and region name. Each method passes this event to a static
 * helper and returns its result as the matching target type; the three location parts all go
 * through Locations. Metrics start as an empty JSON object, and setMetrics replaces them whole.
 */
package app.analytics.events;

import app.entity.EventType;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import productattributes.CityTarget;
import productattributes.CountryTarget;
import productattributes.LocationTarget;
import productattributes.Locations;
import productattributes.ProductIds;
import productattributes.ProductTarget;
import productattributes.RegionTarget;
import productattributes.SecureAccessKeyTarget;
import productattributes.SecureAccessKeyTokens;
import productattributes.UserIds;
import productattributes.UserTarget;

import java.util.List;

public final class ProductRegisteredEvent extends EventBuilder implements ProductTarget, UserTarget, SecureAccessKeyTarget, LocationTarget {
    public static final ProductRegisteredEventFactory companion = new ProductRegisteredEventFactory();
    public JsonObject metrics = new JsonObjectBuilder().build();

    public ProductRegisteredEvent() {
        super(EventType.PRODUCT_REGISTERED);
    }

    public CityTarget city(String city) {
        return Locations.city(this, city);
    }

    public CountryTarget country(String country) {
        return Locations.country(this, country);
    }

    @Override
    public JsonObject getMetrics() {
        return this.metrics;
    }

    public ProductTarget productId(int productId) {
        return ProductIds.productId(this, productId);
    }

    public RegionTarget regionName(String regionName) {
        return Locations.regionName(this, regionName);
    }

    @Override
    public SecureAccessKeyTarget secureAccessKeyIds(List<String> list) {
        return SecureAccessKeyTokens.secureAccessKeyIds(this, list);
    }

    @Override
    public void setMetrics(JsonObject metrics) {
        this.metrics = metrics;
    }

    /**
     * Unlike productId, which takes an int, the user id is a long, so it reaches UserIds without
     * narrowing.
     */
    public UserTarget userId(long userId) {
        return UserIds.userId(this, userId);
    }
}
