package com.galvelio.database.geolocation;

import U8.b_2;

/**
 * Saving goes only through deleteAllAndSave with one GeoDBO; reading is blocking.
 */
public interface GeolocationDao {
    b_2 deleteAllAndSave(GeoDBO directory);

    GeoDBO getCurrentGeolocation();
}
