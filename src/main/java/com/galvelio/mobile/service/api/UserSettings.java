package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.net.LoginDTO;
import com.galvelio.mobile.model.dto.net.SentAgainDTO;
import com.galvelio.mobile.model.dto.net.SignUpDTO;
import com.galvelio.mobile.model.dto.net.Status;
import com.galvelio.mobile.model.dto.net.UserDTO;

import h.b.y;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Provides user manipulation controls.
 */
public interface UserSettings {

    /**
     * Applies user name to user's profile on service.
     *
     * @param userDTO object with user name to apply.
     * @return Single instance.
     */
    @PUT("/sap/fla/snap/user/session")
    y<Status> changeNameSingle(@Body UserDTO userDTO);

    /**
     * Gets user info from server.
     *
     * @return Single instance.
     */
    @GET("/sap/fla/snap/user/session")
    y<UserDTO> checkUserSession();

    /**
     * Execute login request.
     *
     * @param userDTO object with user data.
     * @return Call instance.
     */
    @POST("/sap/fla/snap/login")
    Call<LoginDTO> login(@Body UserDTO userDTO);

    /**
     * Execute login request.
     *
     * @param userDTO object with user data.
     * @return Single instance.
     */
    @POST("/sap/fla/snap/login")
    y<Response<LoginDTO>> loginSingle(@Body UserDTO userDTO);

    /**
     * Execute logout request.
     *
     * @return Single instance.
     */
    @GET("/sap/fla/snap/logout")
    y<ResponseBody> logoutSingle();

    /**
     * Execute logout request.
     *
     * @return Call instance.
     */
    @GET("/sap/fla/snap/logout")
    Call<ResponseBody> logout();

    /**
     * Execute forgot password request.
     *
     * @param user object with user data.
     * @return Single instance.
     */
    @POST("/sap/fla/snap/forgotpassword/requestPasswordReset")
    y<Response<ResponseBody>> resetPasswordSingle(@Body UserDTO user);

    /**
     * Execute sign up request.
     *
     * @param user object with user data.
     * @return Call instance.
     */
    @POST("/sap/fla/snap/signup")
    Call<SignUpDTO> signUp(@Body UserDTO user);

    /**
     * Executes resending token.
     *
     * @param email user email.
     * @return Call with success response.
     */
    @GET("/sap/fla/snap/signup?action=sendEmailToken")
    Call<SentAgainDTO> signUp(@Query("email") String email);


    /**
     * Same endpoint as deleteAccountSingle. userId is a boxed Integer, and Retrofit throws
     * IllegalArgumentException for a null path value instead of sending the request.
     */
    @DELETE("/sap/fla/snap/user/{userId}")
    Call<ResponseBody> deleteAccount(@Path("userId") Integer userId);

    /**
     * The same null rule applies: a null userId fails when the request is built, before anything
     * is sent. No country header is sent for account deletion.
     */
    @DELETE("/sap/fla/snap/user/{userId}")
    y<ResponseBody> deleteAccountSingle(@Path("userId") Integer userId);
}
