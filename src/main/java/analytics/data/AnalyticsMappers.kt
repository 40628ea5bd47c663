/*
 * Maps analytics data into stored records: an event becomes an AnalyticsEventEntity tagged with
 * product ids and state, and a geo payload becomes a Geo.
 */
package analytics.data

import app.analytics2.AnalyticsEvent

import app.analytics.db.AnalyticsEventEntity

import app.analytics.db.Geo

import app.manufacturer.Product

import app.result.generateRandomString

import app.serial.geo.BILTGeo as BiltGeo

/**
 * Each call draws a new 20-character random id, so mapping one event twice gives two rows; null
 * metrics become "{}", and a null product leaves both integration ids null.
 */
fun AnalyticsEvent.toEventEntity(product: Product?, isTraceable: Boolean, eventState: EventState = EventState.READY): AnalyticsEventEntity {
    return AnalyticsEventEntity(
        id = generateRandomString(20),
        biltDeviceId = biltDeviceId,
        key = key,
        sessionId = sessionId,
        timestamp = timestamp,
        metrics = metrics?.toString() ?: "{}",
        productIntegrationId = product?.productIntegrationId,
        modelIntegrationId = product?.modelIntegrationId,
        eventState = eventState,
        isTraceable = isTraceable
    )
}

/**
 * Copies each location field across unchanged.
 */
fun toGeo(biltGeo: BiltGeo): Geo {
    return Geo(
        id = "id",
        city = biltGeo.city,
        latitude = biltGeo.latitude,
        longitude = biltGeo.longitude,
        countryCode = biltGeo.countryCode,
        postalCode = biltGeo.postalCode,
        regionName = biltGeo.regionName,
        regionCode = biltGeo.regionCode
    )
}
