/*
 * Declares Retrofit calls for receipts attached to a my-stuff model: upload as multipart, list by
 * model integration id, and rename or delete by receipt id. Every call carries the country header,
 * and upload and list take the model integration id in the path under the parameter name
 * projectId.
 */
package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.receipts.ReceiptsDataDTO;
import com.galvelio.mobile.model.dto.receipts.SuccessfulReceiptUploadDTO;

import h.b.b;
import h.b.y;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReceiptsApi {

    /**
     * Adds receipt to project.
     *
     * @return Single instance.
     */
    @Multipart
    @POST("/api/products/my-stuff/models/{model-integrationId}/receipts")
    y<SuccessfulReceiptUploadDTO> addReceiptForProject(@Header("BILT-Country-Code") String country,
                                                       @Path("model-integrationId") String projectId,
                                                       @Part MultipartBody.Part receipts,
                                                       @Query("uploaded") String time);

    @GET("/api/products/my-stuff/models/{model-integrationId}/receipts")
    y<ReceiptsDataDTO> getAllReceiptsByModelIntegrationId(@Header("BILT-Country-Code") String country,
                                                          @Path("model-integrationId") String projectId);

    /**
     * Sends the new name as the raw PATCH body; how a String body is encoded depends on the
     * converter set on the Retrofit instance.
     */
    @PATCH("/api/products/my-stuff/receipts/{id}")
    b renameReceipt(@Header("BILT-Country-Code") String country,
                    @Path("id") String receiptId,
                    @Body String receiptName);

    /**
     * Receipt id goes in the path; unlike upload and list, this call takes no model integration
     * id.
     */
    @DELETE("/api/products/my-stuff/receipts/{id}")
    b deleteReceipt(@Header("BILT-Country-Code") String country,
                    @Path("id") String receiptId);
}
