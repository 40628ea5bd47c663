/*
 * Suspend Retrofit endpoints for the user account: session check, login, logout, password reset,
 * signup, verification email, deletion and data change, all sending the country-code header. Calls
 * returning a plain type or Unit throw on a non-2xx status. login and resetPassword return a
 * Response instead, so the caller reads the status itself.
 */
package com.galvelio.selteza.api.user

import app.dto.ChangeUserDataResponseDTO
import app.dto.LoginDTO
import app.dto.SignUpDTO
import app.dto.UserDTO
import app.dto.VerificationEmail
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @GET("/sap/fla/snap/user/session")
    suspend fun checkUserSession(@Header("BILT-Country-Code") countryCode: String)

    @GET("/sap/fla/snap/logout")
    suspend fun logout(@Header("BILT-Country-Code") countryCode: String)

    @POST("/sap/fla/snap/login")
    suspend fun login(@Header("BILT-Country-Code") countryCode: String,
                      @Body userDTO: UserDTO): Response<LoginDTO>

    @POST("/sap/fla/snap/forgotpassword/requestPasswordReset")
    suspend fun resetPassword(@Header("BILT-Country-Code") countryCode: String,
                              @Body userDTO: UserDTO): Response<ResponseBody>

    @POST("/sap/fla/snap/signup")
    suspend fun signUp(@Header("BILT-Country-Code") countryCode: String,
                       @Body userDTO: UserDTO): SignUpDTO

    /**
     * The static action=sendEmailToken stays in the URL, and Retrofit appends the encoded email
     * after it, giving ?action=sendEmailToken&email=….
     */
    @GET("/sap/fla/snap/signup?action=sendEmailToken")
    suspend fun sendVerificationEmail(@Header("BILT-Country-Code") countryCode: String,
                                      @Query("email") email: String): VerificationEmail

    @DELETE("/sap/fla/snap/user/{userId}")
    suspend fun deleteAccount(@Header("BILT-Country-Code") countryCode: String,
                              @Path("userId") userId: Int)

    /**
     * Uses PUT on the same session path that checkUserSession reads with GET.
     */
    @PUT("/sap/fla/snap/user/session")
    suspend fun changeUserData(@Header("BILT-Country-Code") countryCode: String,
                               @Body userDTO: UserDTO): ChangeUserDataResponseDTO
}
