package app.result

import app.accessory2.IxveNo
import app.error.BILTErrorRoot
import app.serial.geo.GeoModel

/** What a Ktor call of the mobile API gives back: its [result], or the server's (or -1's) error. */
sealed class ApiResult<out T>

data class ApiSuccess<out T>(val result: T) : ApiResult<T>()

data class ApiFailure(val error: BILTErrorRoot) : ApiResult<Nothing>()

/** The answer of GET /geo. */
sealed class GeoResult

data class GeoSuccess(val result: GeoModel) : GeoResult()

data class GeoFailure(val error: BILTErrorRoot) : GeoResult()

/** The accessories of a product (GET .../models/{m}/products/{p}/accessories). */
sealed class IxveNoResult {
    data class Success(val result: IxveNo) : IxveNoResult()

    data class Failure(val error: BILTErrorRoot) : IxveNoResult()
}

typealias IxveNoSuccess = IxveNoResult.Success
typealias IxveNoError = IxveNoResult.Failure
