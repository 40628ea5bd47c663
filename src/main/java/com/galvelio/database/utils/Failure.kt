/*
 * Failed result holding the thrown exception, typed Nothing so it fits any DBOResult.
 */
package com.galvelio.database.utils

class Failure(val exception: Throwable) : DBOResult<Nothing>()
