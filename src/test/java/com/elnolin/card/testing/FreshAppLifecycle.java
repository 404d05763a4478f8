package com.elnolin.card.testing;

import org.robolectric.DefaultTestLifecycle;
import org.robolectric.internal.ClassTracker;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * After each test, drops the app's lazily made singletons (static fields holding an instance of their own class), as a
 * new process would: the next test's Application builds them again over its own context and preferences.
 * ButterKnife's click debouncer is switched on again, ClickFilter forgets its last click, the Otto bus its subscribers, the
 * home screen's socket.io connection is closed, and the backend stand-in goes back to its seed.
 */
public class FreshAppLifecycle extends DefaultTestLifecycle {

    private static final String[] PACKAGES = {"com/elnolin", "elnolin", "com/b", "com/http", "com/net", "com/netlib",
            "com/network", "com/library", "com/github", "zxing"};
    private static List<String> classNames;

    @Override
    public void afterTest(java.lang.reflect.Method method) {
        super.afterTest(method);
        stubserver.StubServer.reset();
        ClassLoader loader = getClass().getClassLoader();
        try {
            for (String name : classNames(loader)) {
                if (!((ClassTracker) loader).isClassLoaded(name)) continue;
                Class<?> type = Class.forName(name, false, loader);
                for (Field f : type.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() == type) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
            // ButterKnife turns clicks off until the main looper runs its ENABLE_AGAIN; a test may end before that
            String debouncer = "butterknife.internal.DebouncingOnClickListener";
            if (((ClassTracker) loader).isClassLoaded(debouncer)) {
                Field enabled = Class.forName(debouncer, false, loader).getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            }
            // The app's Otto bus is one static final instance: drop the subscribers of this test's screens,
            // keeping the Application's own (registered once, when CardApp loads)
            String busProvider = "com.elnolin.card.module.base.event.BusProvider";
            if (((ClassTracker) loader).isClassLoaded(busProvider)) {
                Field busField = Class.forName(busProvider, false, loader).getDeclaredField("bus");
                busField.setAccessible(true);
                Object bus = busField.get(null);
                Field handlers = bus.getClass().getDeclaredField("handlersByType");
                handlers.setAccessible(true);
                Field target = Class.forName("com.squareup.otto.EventHandler", false, loader).getDeclaredField("target");
                target.setAccessible(true);
                for (Object set : ((java.util.Map<?, ?>) handlers.get(bus)).values()) {
                    List<Object> screens = new java.util.ArrayList<>();
                    for (Object handler : (java.util.Set<?>) set) {
                        if (!target.get(handler).getClass().getName().startsWith("com.elnolin.card.CardApp")) screens.add(handler);
                    }
                    ((java.util.Set<?>) set).removeAll(screens);
                }
            }
            // The home screen's socket.io connection (TinkerAppLike) ends with its test, as with the app's process
            String tinker = "com.elnolin.card.TinkerAppLike";
            if (((ClassTracker) loader).isClassLoaded(tinker)) {
                Field socketField = Class.forName(tinker, false, loader).getDeclaredField("socket");
                socketField.setAccessible(true);
                Object socket = socketField.get(null);
                if (socket != null) socket.getClass().getMethod("disconnect").invoke(socket);
                socketField.set(null, null);
            }
            // ClickFilter keeps its last click in statics; each test's clock starts at the same time again
            String clickFilter = "com.elnolin.card.utils.ClickFilter";
            if (((ClassTracker) loader).isClassLoaded(clickFilter)) {
                Field lastTime = Class.forName(clickFilter, false, loader).getDeclaredField("lastTime");
                lastTime.setAccessible(true);
                lastTime.setLong(null, 0);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized List<String> classNames(ClassLoader loader) throws Exception {
        if (classNames == null) {
            URL r = loader.getResource("com/elnolin/card/R.class");
            Path root = Paths.get(r.toURI()).getParent().getParent().getParent().getParent();
            Stream<Path> all = Stream.empty();
            for (String p : PACKAGES) {
                if (Files.isDirectory(root.resolve(p))) all = Stream.concat(all, Files.walk(root.resolve(p)));
            }
            classNames = all.map(p -> root.relativize(p).toString()).filter(s -> s.endsWith(".class"))
                    .map(s -> s.substring(0, s.length() - 6).replace(File.separatorChar, '.')).collect(Collectors.toList());
        }
        return classNames;
    }
}
