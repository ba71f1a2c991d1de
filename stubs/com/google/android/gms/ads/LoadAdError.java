// Stand-in for Google Mobile Ads (LoadAdError): the error that every load answers with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
