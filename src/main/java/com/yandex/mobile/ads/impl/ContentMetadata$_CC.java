/*
 * Reads a content length from a metadata object by looking up its "exo_len" entry, passing -1 as
 * the fallback.
 */
package com.yandex.mobile.ads.impl;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final /* synthetic */ class ContentMetadata$_CC {
    public static long getContentLength(ContentMetadata contentMetadata) {
        // Any ContentMetadata that is not a ContentMetadataImpl makes this cast throw
        // ClassCastException.
        ContentMetadataImpl metadata = (ContentMetadataImpl) contentMetadata;
        return metadata.get("exo_len", -1L);
    }
}
