// Stand-in for the Yandex Mobile Ads ContentMetadata type that ContentMetadata$_CC reads: a type only.
package com.yandex.mobile.ads.impl;

public interface ContentMetadata {
}
