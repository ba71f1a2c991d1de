// Stand-in for Appodeal (NativeAd): a type only.
package com.appodeal.ads;

public interface NativeAd {
}
