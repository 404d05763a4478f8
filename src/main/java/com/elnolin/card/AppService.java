package com.elnolin.card;

import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.data.source.UrlConfig;

/**
 * Services of the sponsor page: the signed-in user and the configured page addresses.
 */
public class AppService {

    public static UserSessionManager getUserManager() {
        return RepositoryFactory.getUserSession();
    }

    public static UrlConfig getUrlConfig() {
        return RepositoryFactory.createUserConfigStore();
    }
}
