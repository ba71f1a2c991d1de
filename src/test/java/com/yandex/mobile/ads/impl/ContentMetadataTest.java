/*
 * Checks ContentMetadata$_CC.getContentLength on a ContentMetadataImpl: -1 while no exo_len is
 * stored, then the stored long once exo_len is set.
 */
package com.yandex.mobile.ads.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContentMetadataTest {
    @Test
    public void contentLengthIsStoredExoLenOrMinusOne() {
        ContentMetadataImpl metadata = new ContentMetadataImpl();
        assertEquals(-1L, ContentMetadata$_CC.getContentLength(metadata));

        metadata.set("exo_len", 4096L);
        assertEquals(4096L, ContentMetadata$_CC.getContentLength(metadata));
    }
}
