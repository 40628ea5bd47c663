/*
 * Posts a SuggestionDTO as the request body to the suggestion endpoint, returning a Retrofit Call
 * of Status.
 */
package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.net.Status;
import com.galvelio.mobile.model.dto.net.SuggestionDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Suggestion {

    @POST("/sap/fla/snap/suggestion")
    Call<Status> call(@Body SuggestionDTO suggestion);
}
