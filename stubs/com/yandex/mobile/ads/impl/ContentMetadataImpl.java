// Stand-in for the Yandex Mobile Ads ContentMetadataImpl that ContentMetadata$_CC reads: long values by key.
package com.yandex.mobile.ads.impl;

import java.util.HashMap;
import java.util.Map;

public class ContentMetadataImpl implements ContentMetadata {
    private final Map<String, Long> values = new HashMap<>();

    public void set(String key, long value) {
        values.put(key, value);
    }

    public long get(String key, long defaultValue) {
        Long value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
