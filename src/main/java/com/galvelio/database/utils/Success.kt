/*
 * Successful DBOResult carrying the produced value of type T.
 */
package com.galvelio.database.utils

class Success<out T>(val value: T) : DBOResult<T>(), DBOResponse<T>
