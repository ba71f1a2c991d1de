// Stand-in for AppMetrica's YandexMetrica: one in-memory reporter per API key, and the static
// events and errors kept in memory too; no network, and any key is accepted.
package com.yandex.metrica;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class YandexMetrica {
    private static final Map<String, IReporter> REPORTERS = new ConcurrentHashMap<>();
    private static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private static final List<String> ERRORS = new CopyOnWriteArrayList<>();

    public static IReporter getReporter(Context context, String apiKey) {
        return REPORTERS.computeIfAbsent(apiKey, key -> new IReporter() {
            private final List<String> events = new CopyOnWriteArrayList<>();

            @Override
            public void reportEvent(String eventName) {
                events.add(eventName);
            }

            @Override
            public List<String> events() {
                return events;
            }
        });
    }

    public static void reportEvent(String eventName) {
        EVENTS.add(eventName);
    }

    public static void reportError(String message, String error) {
        ERRORS.add(message + ": " + error);
    }
}
