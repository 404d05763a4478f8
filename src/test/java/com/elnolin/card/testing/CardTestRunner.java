package com.elnolin.card.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StubServer;

/**
 * Robolectric runner for the app's tests: starts the backend stand-in once per JVM (outside the sandbox) on a free
 * loopback port and points the app at it through the system properties card.server, card.socket (its socket.io
 * endpoint) and card.pages (the agreement pages), unless card.server is already set.
 * The stand-in's classes are shared with the sandbox, so tests can call StubServer.setOrderPaid / smsCode.
 * Each test starts from fresh app singletons (FreshAppLifecycle).
 */
public class CardTestRunner extends RobolectricTestRunner {

    public CardTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (CardTestRunner.class) {
            if (System.getProperty("card.server") == null) {
                System.setProperty("card.server", StubServer.start(0).url());
                System.setProperty("card.socket", StubServer.start(0).socketUrl());
                System.setProperty("card.pages", StubServer.start(0).url());
            }
        }
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return FreshAppLifecycle.class;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }
}
