/*
 * Checks that the app's hosts come from the card.server system property, and that with build type
 * 1 the consumer API and upload URLs come from AppConfig.debugConsumerApiUrl instead. setUp points
 * card.server at a loopback address and clears card.socket. tearDown restores build type 4, the
 * default debug URL and the saved properties, because these are process-wide statics that other
 * tests share.
 */
package com.elnolin.card.module.base.config;

import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/**
 * The app's hosts follow the card.server setting; non-release builds use the debug menu's URL.
 */
@RunWith(CardTestRunner.class)
public class ServerConfigTest {

    private String oldServer;
    private String oldSocket;

    @Before
    public void setUp() {
        oldServer = System.getProperty("card.server");
        System.setProperty("card.server", "http://127.0.0.1:9123");
        oldSocket = System.getProperty("card.socket");
        // With card.socket cleared, the web socket URL falls back to card.server, as the first
        // test asserts.
        System.clearProperty("card.socket");
    }

    @After
    public void tearDown() {
        GlobalEnv.setBuildType(4);
        AppConfig.debugConsumerApiUrl = AppConfig.defaultConsumerApiUrl;
        if (oldServer == null) {
            System.clearProperty("card.server");
        } else {
            System.setProperty("card.server", oldServer);
        }
        if (oldSocket != null) {
            System.setProperty("card.socket", oldSocket);
        }
    }

    @Test
    public void hostsFollowCardServerSetting() {
        assertEquals("http://127.0.0.1:9123", ServerConfig.getConsumerApiUrl());
        assertEquals("http://127.0.0.1:9123/upload", ServerConfig.getUploadUrl());
        assertEquals("http://127.0.0.1:9123", AppConfig.getWebSocketUrl());
        assertEquals("http://127.0.0.1:9123/files/", com.elnolin.card.module.base.constants.AppConfig.getUploadFilesUrl());
        assertEquals("127.0.0.1", com.elnolin.card.module.base.constants.AppConfig.getCookieDomain());
    }

    @Test
    public void debugBuildUsesDebugMenuUrl() {
        GlobalEnv.setBuildType(1);
        AppConfig.debugConsumerApiUrl = "http://127.0.0.1:9555";
        assertEquals("http://127.0.0.1:9555", ServerConfig.getConsumerApiUrl());
        assertEquals("http://127.0.0.1:9555/upload", ServerConfig.getUploadUrl());
    }
}
