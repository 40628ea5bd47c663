/*
 * Retrofit endpoints that download a file body, either from a full URL or by an external file id,
 * each sending the country code header. The id endpoint comes both as an Rx Single and as a
 * suspend call, with the same path and arguments.
 */
package com.galvelio.selteza.api.file

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {

    @Streaming
    @GET
    fun downloadFileUrlSingle(
        @Header("BILT-Country-Code") countryCode: String,
        @Url url: String
    ): Single<ResponseBody>

    @GET("/api/file_management/mobile/files/{externalFileId}")
    fun downloadFileWithExternalFileId(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("externalFileId") externalFileId: String
    ): Single<ResponseBody>

    @GET("/api/file_management/mobile/files/{externalFileId}")
    suspend fun downloadFileWithExternalFileIdSuspend(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("externalFileId") externalFileId: String
    ): ResponseBody
}
