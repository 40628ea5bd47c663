/*
 * Declares account reads: a direct Account fetch, plus RxJava Single sources for the account and
 * its UserInfo.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Account;
import com.galvelio.mobile.model.entities.UserInfo;

import io.reactivex.Single;

public interface AccountDao {

    Account getAccount();

    Single<UserInfo> getUserInfoSingle();

    Single<Account> getAccountSingle();
}
