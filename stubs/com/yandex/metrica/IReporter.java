// Stand-in for AppMetrica's IReporter: a reporter that keeps its events in memory, no network.
package com.yandex.metrica;

import java.util.List;

public interface IReporter {
    void reportEvent(String eventName);

    /** The events reported so far, for tests to read. */
    List<String> events();
}
