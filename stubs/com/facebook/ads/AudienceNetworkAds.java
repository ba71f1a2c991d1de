// Stand-in for Facebook Audience Network (AudienceNetworkAds): nothing to initialise.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
