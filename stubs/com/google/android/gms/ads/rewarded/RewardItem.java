// Stand-in for Google Mobile Ads (rewarded.RewardItem): a type only.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
