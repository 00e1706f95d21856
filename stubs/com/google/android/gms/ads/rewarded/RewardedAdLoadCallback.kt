// Stand-in for Google Mobile Ads (not served here): the rewarded ad load callback.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.AdLoadCallback

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
