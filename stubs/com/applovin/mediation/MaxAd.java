// Stand-in for AppLovin MAX (MaxAd): a type only.
package com.applovin.mediation;

public interface MaxAd {
}
