package com.pelretor.yun.database;

/**
 * A saved login for table ym_account (see AccountDaoBeanDao): the account and its password, kept
 * when the user asks the login screen to remember the password.
 */
public class AccountDaoBean {

    private String Account;
    private String Password;

    public AccountDaoBean() {
    }

    public AccountDaoBean(String account, String password) {
        Account = account;
        Password = password;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
