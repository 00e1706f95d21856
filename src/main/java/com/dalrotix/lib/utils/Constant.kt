/*
 * Holds the two orientation strings as compile-time constants, both lowercase.
 */
package com.dalrotix.lib.utils

/**
 * Values of AppDetail.gameOrientation.
 */
object Constant {
    const val landscape = "landscape"
    const val portrait = "portrait"
}
