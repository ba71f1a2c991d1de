// Stand-in for AppLovin MAX (MaxReward): a type only.
package com.applovin.mediation;

public interface MaxReward {
}
