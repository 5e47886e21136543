// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: a rewarded ad's reward.
package com.google.android.gms.ads.rewarded;

/**
 * In the SDK, RewardItem is an interface.
 */
public class RewardItem {
    private final int _amount;
    private final String _type;

    public RewardItem(int amount, String type) {
        _amount = amount;
        _type = type;
    }

    public int getAmount() {
        return _amount;
    }

    public String getType() {
        return _type;
    }
}
