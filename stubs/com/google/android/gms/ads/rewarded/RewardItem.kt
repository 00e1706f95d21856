// Stand-in for Google Mobile Ads (not served here): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded

class RewardItem internal constructor(val amount: Int, val type: String) {
    override fun toString(): String = "RewardItem(amount=$amount, type=$type)"
}
