package com.dalrotix.lib.data.model

/**
 * Rewarded ad entry types; each name is the "adtype" string in the placement JSON.
 */
enum class RewardedAdType {
    /**
     * RewardedAdHelper compares adType to these names; renaming one stops it matching.
     */
    rewarded, inHouseRewarded
}
