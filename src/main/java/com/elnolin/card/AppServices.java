package com.elnolin.card;

import com.elnolin.card.data.repository.UserSessionManager;

/**
 * The older screens' access to the signed-in user; the same session the current screens use.
 */
public class AppServices {

    public static UserSessionManager getInstance() {
        return RepositoryFactory.getUserSession();
    }

    public static UserSessionManager getUserService() {
        return RepositoryFactory.getUserSession();
    }

    public static UserSessionManager getAccountRepository() {
        return RepositoryFactory.getUserSession();
    }
}
