/*
 * Sealed base for operation results, such as Success or Failure.
 */
package com.galvelio.database.utils

sealed class DBOResult<out T>
