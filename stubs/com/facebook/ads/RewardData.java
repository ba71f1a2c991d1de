// Stand-in for Facebook Audience Network (RewardData): the reward a load asks for, unused as nothing loads.
package com.facebook.ads;

public class RewardData {
    public RewardData(String userId, String currency, int amount) {
    }
}
