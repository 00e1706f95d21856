package com.dalrotix.lib.data.model

/**
 * Box ad entry types; each name is the "adtype" string in the placement JSON.
 */
enum class BoxAdType {
    /**
     * Names are matched against server strings; renaming one breaks that type.
     */
    box, inHouseBox
}
