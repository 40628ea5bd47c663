package com.galvelio.database.account;

import U8.y_2;

/**
 * updateName finds the row by int id, while setFacebookId finds it by email.
 */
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
    y_2<AccountDBO> getAccountSingle();

    y_2<UserInfoDBO> getUserInfoSingle();
}
