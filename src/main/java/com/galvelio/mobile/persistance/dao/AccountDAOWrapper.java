/*
 * Gives one lazily created shared wrapper whose two methods pass straight through to
 * AccountDaoImpl.INSTANCE, either clearing every account or fetching the first one; the wrapper
 * holds no state of its own.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Account;

public class AccountDAOWrapper {
    private static AccountDAOWrapper instance;

    private AccountDAOWrapper() {
    }

    public static AccountDAOWrapper getInstance(){
        if(instance == null){
            instance = new AccountDAOWrapper();
        }

        return instance;
    }

    public void deleteAccountsAll(){
        AccountDaoImpl.INSTANCE.deleteAccountsAll();
    }

    public Account queryForFirst(){
        return AccountDaoImpl.INSTANCE.queryForFirst();
    }
}
