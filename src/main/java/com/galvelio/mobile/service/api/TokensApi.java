/*
 * Declares two token calls: one sends a single token in the URL path, the other posts a list of
 * TokenId objects; both reply with a TokenDTO list.
 */
package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.net.TokenDTO;
import com.galvelio.mobile.model.dto.tokens.TokenId;

import h.b.y;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * List of tokens requests.
 */
public interface TokensApi {
    @GET("/sap/fla/snap/tokens/{token}")
    y<List<TokenDTO>> validateTokenSingle(@Path("token") String token);

    @POST("/api/products/access-keys/v1/products")
    y<List<TokenDTO>> updateTokens(@Body List<TokenId> tokenList);
}
