package com.galvelio.database.utils

/**
 *      bilt-android
 *
 *      @brief A specific instance of {@link DBOResponse}. Simply holds an exception to indicate
 *      an error occurred with any operation using {@link DBOResponse}
 *
 *      @extends DBOResponse
 *
 *      @extensions none
 *
 */
class Error(val exception: Exception) : DBOResponse<Nothing>
