/*
 * Builds an analytics event for a file download, with its own EventType and a JsonObject of
 * metrics. Setters for product, version, status, duration, model number, location and access keys
 * each pass this event to a productattributes helper. Each returns the helper's result typed as a
 * target interface, so calls can be chained. The event only stores the metrics object, and
 * setMetrics replaces it whole.
 */
package app.analytics.events;

import app.entity.EventType;

import java.util.List;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import productattributes.AssemblyVersionTarget;
import productattributes.AssemblyVersions;
import productattributes.CityTarget;
import productattributes.CountryTarget;
import productattributes.DurationTarget;
import productattributes.Durations;
import productattributes.LocationTarget;
import productattributes.Locations;
import productattributes.ManufacturerIntegrationTarget;
import productattributes.ModelIntegrationTarget;
import productattributes.ModelNumberTarget;
import productattributes.ModelNumbers;
import productattributes.ProductIds;
import productattributes.ProductIntegrationTarget;
import productattributes.ProductTarget;
import productattributes.RegionTarget;
import productattributes.SecureAccessKeyTokens;
import productattributes.SecureAccessKeyTarget;
import productattributes.StatusTarget;
import productattributes.Statuses;

public final class DownloadBiltFileEvent extends EventBuilder implements ProductTarget, AssemblyVersionTarget, StatusTarget, DurationTarget, ModelNumberTarget, ProductIntegrationTarget, ManufacturerIntegrationTarget, ModelIntegrationTarget, LocationTarget, SecureAccessKeyTarget {
   @NotNull
   public static final DownloadEventFactory Companion = new DownloadEventFactory();
   @NotNull
   public JsonObject metrics;

   public DownloadBiltFileEvent() {
      super(EventType.DOWNLOAD_BILT_FILE);
      // Starting from an empty builder means a new event reports no location, status or duration
      // until a setter is called.
      this.metrics = (new JsonObjectBuilder()).build();
   }

   @NotNull
   public AssemblyVersionTarget assemblyVersion(int version) {
      return AssemblyVersions.assemblyVersion(this, version);
   }

   @NotNull
   public CityTarget city(@NotNull String name) {
      // city, country and regionName all go through Locations with this event and the given name,
      // so the three share one helper.
      return Locations.city(this, name);
   }

   @NotNull
   public CountryTarget country(@NotNull String name) {
      return Locations.country(this, name);
   }

   @NotNull
   public DurationTarget duration(int duration) {
      // The duration is passed on as a plain int. Its unit and sign are not checked here.
      return Durations.duration(this, duration);
   }

   @NotNull
   @Override
   public JsonObject getMetrics() {
      return this.metrics;
   }

   @NotNull
   public ModelNumberTarget modelNumber(@NotNull String number) {
      return ModelNumbers.modelNumber(this, number);
   }

   @NotNull
   public ProductTarget productId(int id) {
      return ProductIds.productId(this, id);
   }

   @NotNull
   public RegionTarget regionName(@NotNull String name) {
      return Locations.regionName(this, name);
   }

   @NotNull
   @Override
   public SecureAccessKeyTarget secureAccessKeyIds(@NotNull List<String> id) {
      return SecureAccessKeyTokens.secureAccessKeyIds(this, id);
   }

   @Override
   public void setMetrics(@NotNull JsonObject metrics) {
      // Calling getClass on null throws before the field changes, so the metrics field never
      // becomes null.
      metrics.getClass();
      this.metrics = metrics;
   }

   @NotNull
   public StatusTarget status(@NotNull String status) {
      // The status string is forwarded unchanged, with no check against a fixed set of values.
      return Statuses.status(this, status);
   }
}
