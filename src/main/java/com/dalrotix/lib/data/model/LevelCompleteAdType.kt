package com.dalrotix.lib.data.model

/**
 * Level-complete ad entry types; each name is the "adtype" string in the placement JSON.
 */
enum class LevelCompleteAdType {
    /**
     * Names are matched against server strings; renaming one breaks that type.
     */
    levelCompleted, nativeLevelCompleted, inHouseLevelCompleted
}
