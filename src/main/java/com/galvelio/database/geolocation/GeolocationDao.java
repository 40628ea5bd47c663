/*
 * Stores one geolocation record by replacing what is held, and reads back the current one.
 */
package com.galvelio.database.geolocation;

import io.reactivex.Completable;
import com.galvelio.database.dao.geolocation.GeoDBO;
public interface GeolocationDao {
    Completable deleteAllAndSave(GeoDBO directory);

    GeoDBO getCurrentGeolocation();
}
