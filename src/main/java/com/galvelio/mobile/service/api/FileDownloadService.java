package com.galvelio.mobile.service.api;

import h.b.y;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Holds operations for files.
 */
public interface FileDownloadService {

    /**
     * Downloads file by it's external id.
     *
     * @param externalFileId external file id provided by previous request.
     * @return Single instance.
     */
    @GET("/api/file_management/v1/files/{externalFileId}")
    y<ResponseBody> downloadFileWithExternalFileId(@Path("externalFileId") String externalFileId);

    /**
     * Downloads file.
     *
     * @param fileUrl url provided by previous request.
     * @return Call instance.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithUrl(@Url String fileUrl);

    /**
     * Downloads file.
     *
     * @param fileUrl url provided by previous request.
     * @return Single instance.
     */
    @GET
    @Streaming
    y<ResponseBody> downloadFileUrlSingle(@Url String fileUrl);
}
