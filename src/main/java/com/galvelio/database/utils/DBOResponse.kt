package com.galvelio.database.utils

/**
 *      bilt-android
 *
 *      @brief Wrapper class to provide responses from acting upon DBO data
 *      Type of response object will be a subclass of this abstraction
 *
 *      @extends none
 *
 *      @extensions none
 *
 */
sealed interface DBOResponse<out T>
