package com.galvelio.database.utils

/**
 * The query ran and matched nothing; as distinct from Failure.
 */
object Empty : DBOResult<Nothing>(), DBOResponse<Nothing>
