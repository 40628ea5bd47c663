/*
 * Declares token storage: synchronous deletes and product lookups alongside methods returning y or
 * b for reads, existence checks, saves, a clear-and-replace, and lists of active token hashes or
 * unsecured token ids.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Token;

import h.b.b;
import h.b.y;

import java.util.List;

public interface TokensDao {
    void deleteAllAccessKeySecuredTokens();

    y<List<Token>> queryForAllRx();

    y<Token> queryByIdRx(String token);

    b deleteAllTokensRx();

    y<Boolean> checkIfTokenExists(String tokenId);

    y<Boolean> checkIfTokenExists(Token token);

    b createOrUpdateRx(List<Token> tokens);

    b createOrUpdate(Token token);

    y<List<String>> getAllActiveTokenSHARx();

    y<List<String>> getAllUnSecuredTokenIds();

    b deleteAllAndSave(List<Token> tokens);

    List<Integer> getSecuredProductsId();
}
