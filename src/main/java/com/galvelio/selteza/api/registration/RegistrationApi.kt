/*
 * Retrofit endpoints for product registration: fetch a model's registration form, post a
 * registration for one product, and list the user's registrations for a model. Each call sends the
 * country-code header, and path ids are URL-encoded into the path.
 */
package com.galvelio.selteza.api.registration

import app.registration2.MyRegistration
import app.registration2.RegisterProductDTO
import app.registration2.RegistrationForm
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RegistrationApi {
    @POST("/api/products/mobile/products/{productIntegrationId}/registrations")
    suspend fun registerProduct(@Header("BILT-Country-Code") countryCode: String,
                                @Path("productIntegrationId") productIntegrationId: String,
                                @Body registerProductDTO: RegisterProductDTO)


    @GET("/api/products/mobile/models/{modelIntegrationId}/registration-form")
    suspend fun getRegistrationForm(@Header("BILT-Country-Code") countryCode: String,
                                    @Path("modelIntegrationId") modelIntegrationId: String): RegistrationForm

    /**
     * Without a leading slash, this path resolves against the base URL's path, whereas the other
     * two replace it. It also returns an RxJava Single rather than suspending.
     */
    @GET("api/products/mobile/models/{modelIntegrationId}/my-registrations")
    fun getMyRegistrationsByModelIntegrationId(@Header("BILT-Country-Code") countryCode: String,
                                               @Path("modelIntegrationId") modelIntegrationId: String): Single<MyRegistration>
}
