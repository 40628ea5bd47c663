/*
 * Manages rows of the tokens table in two styles: static helpers that run at once and swallow
 * SQLException, and instance methods reached through getInstance that put the work in lambdas
 * passed to y.create or b.create. Inside those lambdas ORMLite exceptions are not caught here,
 * while loadAllActiveTokenSHA catches SQLException and hands it to onError. Active tokens are
 * those with active set and expired unset; several readers further keep only unsecured ones and
 * list or hash their token_id values.
 */
package com.galvelio.mobile.persistance.dao;

import android.text.TextUtils;

import com.galvelio.mobile.model.entities.Account;
import com.galvelio.mobile.model.entities.SecuredProduct;
import com.galvelio.mobile.model.entities.Token;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.utils.HashUtils;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import h.b.b;
import h.b.y;
import h.b.z;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TokensDaoImpl extends GenericDao<Account, Integer> implements TokensDao {

    private static TokensDaoImpl instance = null;

    private TokensDaoImpl() { }

    /**
     * Each raw result row is a String array whose first cell is token_id, hashed with
     * HashUtils.sha256 before being collected.
     */
    private void loadAllActiveTokenSHA(z<List<String>> e) throws Exception {
        try {
            List<String> tokenIds = new ArrayList<>();
            for (String[] resultString : getTokenDao().queryRaw(getActiveTokensQuery())) {
                tokenIds.add(HashUtils.sha256(resultString[0]));
            }
            e.onSuccess(tokenIds);
        } catch (SQLException exception) {
            exception.printStackTrace();
            e.onError(exception);
        }

    }

    /**
     * Selects token_id of rows that are active, not secure and not expired, using 1 and 0 for the
     * boolean columns.
     */
    private String getActiveTokensQuery() {
        return "SELECT token_id " +
                "FROM tokens " +
                "WHERE " +
                "active = 1 " +
                "AND secure = 0 " +
                "AND expired = 0";
    }

    public static TokensDaoImpl getInstance() {
        if( instance == null) {
            instance = new TokensDaoImpl();
        }
        return instance;
    }

    /**
     * A null token returns null without a database call; otherwise the same token is returned
     * whether or not the insert succeeded.
     */
    public static Token create(Token token) {
        if (token == null) {
            return null;
        }
        try {
            getTokenDao().create(token);
        } catch (SQLException e) {
            showException(e);
        }
        return token;
    }

    @Deprecated
    public static void createOrUpdate(List<Token> tokens) {
        try {
            // One createOrUpdate per token; a SQLException ends the loop, so tokens after the
            // failing one are not written.
            for (Token token : tokens) {
                getTokenDao().createOrUpdate(token);
            }
        } catch (SQLException e) {
            showException(e);
        }
    }

    public static void deleteTokenById(String tokenId) {
        try {
            DeleteBuilder<Token, Integer> deleteBuilder = getTokenDao().deleteBuilder();
            deleteBuilder.where().eq("token_id", tokenId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            showException(e);
        }
    }

    public static List<Token> queryForAllActive() {
        try {
            // Builds a read query, not a delete, for tokens that are active and not expired.
            QueryBuilder<Token, Integer> deleteBuilder = getTokenDao().queryBuilder();
            deleteBuilder.where().eq("active", true)
                    .and()
                    .eq("expired", false);
            return deleteBuilder.query();
        } catch (SQLException e) {
            showException(e);
        }
        return new ArrayList<>();
    }

    public static Token getTokenByProductId(int productId) {
        // Scans active tokens in list order and returns the first whose secured products include
        // this id, or null if none do.
        List<Token> tokens = queryForAllActive();
        if (tokens != null && !tokens.isEmpty()) {
            for ( Token token : tokens) {
                // Tokens with no products object or an empty secured list are skipped before the
                // inner loop.
                if ( token.getProducts() != null
                        && token.getProducts().getSecuredProducts() != null
                        && !token.getProducts().getSecuredProducts().isEmpty()) {
                    for ( SecuredProduct product : token.getProducts().getSecuredProducts()) {
                        if (product.getId() == productId) {
                            return token;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Deprecated
    public static List<Token> queryForAll() {
        try {
            return getTokenDao().queryForAll();
        } catch (SQLException e) {
            showException(e);
        }

        return new ArrayList<>();
    }

    @Deprecated
    public static Token queryById(String token) {
        try {
            return getTokenDao().queryBuilder().where().eq("token_id", token).queryForFirst();
        } catch (SQLException e) {
            showException(e);
        }

        return null;
    }

    public static String getAllActiveTokenIds() {
        try {
            List<String> tokenIds = new ArrayList<>();
            // Active, unexpired token ids joined by commas, e.g. ids a and b give "a,b"; no rows
            // give an empty string and a SQLException gives null.
            for (String[] resultString : getTokenDao().queryRaw("select token_id from tokens where active = 1 and expired = 0")) {
                tokenIds.add(resultString[0]);
            }
            return TextUtils.join(",", tokenIds);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Deprecated
    public static List<String> getAllActiveTokenSHA() {
        try {
            List<String> tokenIds = new ArrayList<>();
            // Same filter as getActiveTokensQuery, with each token_id replaced by its SHA-256
            // hash; on SQLException the partial list is dropped and an empty one returned.
            for (String[] resultString : getTokenDao().queryRaw("select token_id from tokens where active = 1 and secure = 0 and expired = 0")) {
                tokenIds.add(HashUtils.sha256(resultString[0]));
            }
            return tokenIds;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    @Deprecated
    public static void deleteAllTokens() {
        try {
            getTokenDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAllAccessKeySecuredTokens() {
        try {
            DeleteBuilder<Token, Integer> deleteBuilder = getTokenDao().deleteBuilder();
            // Removes only tokens whose secure column is true, leaving unsecured ones.
            deleteBuilder.where().eq("secure", true);
            deleteBuilder.delete();
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public y<List<Token>> queryForAllRx() {
        return y.create(e -> e.onSuccess(getTokenDao().queryForAll()));
    }

    @Override
    public y<Token> queryByIdRx(String tokenId) {
        return y.create(e -> {
            Token token = getTokenDao().queryBuilder().where().eq("token_id", tokenId).queryForFirst();
            if (token != null) {
                e.onSuccess(token);
            } else {
                // A missing token reaches the emitter as an IllegalArgumentException rather than a
                // null value.
                e.onError(new IllegalArgumentException("No token with this Id was found"));
            }
        });
    }

    @Override
    public b deleteAllTokensRx() {
        return b.create(e -> {
            getTokenDao().deleteBuilder().delete();
            e.onComplete();
        });
    }

    @Override
    public y<Boolean> checkIfTokenExists(Token token) {
        // Delegates on the token's id, so a null token throws here before y.create is reached.
        return checkIfTokenExists(token.getTokenId());
    }

    @Override
    public y<Boolean> checkIfTokenExists(String tokenId) {
        // True when at least one row has this token_id; all matching rows are loaded to test for
        // emptiness.
        return y.create(e -> e.onSuccess(!getTokenDao().queryBuilder().where().eq("token_id", tokenId).query().isEmpty()));
    }

    @Override
    public b createOrUpdate(Token token) {
        return b.create(e -> {
            getTokenDao().createOrUpdate(token);
            e.onComplete();
        });
    }

    @Override
    public b createOrUpdateRx(List<Token> tokens) {
        return b.create(e -> {
            for (Token token : tokens) {
                getTokenDao().createOrUpdate(token);
            }
            e.onComplete();
        });
    }

    @Override
    public y<List<String>> getAllActiveTokenSHARx() {
        return y.create(this::loadAllActiveTokenSHA);
    }

    @Override
    public y<List<String>> getAllUnSecuredTokenIds() {
        return y.create(e -> {
            // Only the token_id column is selected, and the loop reads nothing but getTokenId from
            // these partial Token objects.
            List<Token> list = getTokenDao().queryBuilder()
                    .selectColumns("token_id").where().eq("secure", false).query();

            List<String> ids = new ArrayList<>();
            for (Token token : list) {
                ids.add(token.getTokenId());
            }
            e.onSuccess(ids);
        });
    }

    @Override
    public b deleteAllAndSave(List<Token> tokens) {
        return b.create(e -> {
            // The table is cleared first, so after completion the stored tokens are exactly those
            // in the list.
            getTokenDao().deleteBuilder().delete();
            for (Token token : tokens) {
                getTokenDao().createOrUpdate(token);
            }
            e.onComplete();
        });
    }

    @Override
    public List<Integer> getSecuredProductsId(){
        try {
            QueryBuilder<Token, Integer> tokenQueryBuilder = getTokenDao().queryBuilder();
            // Only the products column is loaded, which is all the loop below reads.
            tokenQueryBuilder.selectColumns("products");
            tokenQueryBuilder.where()
                    .eq("active", true)
                    .and()
                    .eq("expired", false);

            List<Token> tokens = tokenQueryBuilder.query();
            List<Integer> productsId = new ArrayList<>();
            // Collects the id of each secured product across all active, unexpired tokens;
            // duplicates are kept, e.g. two tokens both securing product 7 yield [7, 7].
            for(int i = 0; i < tokens.size(); i++){
                if (tokens.get(i).getProducts() == null
                        || tokens.get(i).getProducts().getSecuredProducts() == null) {
                    continue;
                }
                for(int j = 0; j < tokens.get(i).getProducts().getSecuredProducts().size(); j++){
                    productsId.add(tokens.get(i).getProducts().getSecuredProducts().get(j).getId());
                }
            }
            return productsId;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Returned only after a SQLException, unlike the empty lists of the other readers.
        return null;
    }
}
