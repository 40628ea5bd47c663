/*
 * Joins the city, country, region and user targets into one holder type.
 */
package productattributes;

public interface LocationTarget extends CityTarget, MetricsHolder, CountryTarget, RegionTarget, UserTarget {
}
