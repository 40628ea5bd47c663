/*
 * Declares storage operations on the locally held account: create, delete, read the first row,
 * update the name or Facebook id, and Single-based reads of the account and the user info.
 */
package com.galvelio.database.account;

import com.galvelio.database.dao.account.AccountDBO;

import io.reactivex.Single;
public interface AccountDao {
    AccountDBO create(AccountDBO account);

    void delete(AccountDBO account);

    AccountDBO queryForFirst();

    boolean deleteAccountsAll();

    void updateName(int accountID, String firstName, String lastName);

    void setFacebookId(String email, String facebookId);

    /**
     * Rx version of {@link #queryForFirst()}
     */
    Single<AccountDBO> getAccountSingle();

    Single<UserInfoDBO> getUserInfoSingle();
}
