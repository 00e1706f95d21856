// Stand-in for Google Mobile Ads (not served here): native ad options (only kept).
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor(
    val mediaAspectRatio: Int,
    val videoOptions: VideoOptions?,
    val adChoicesPlacement: Int
) {
    class Builder {
        private var mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_ANY
        private var videoOptions: VideoOptions? = null
        private var adChoicesPlacement = ADCHOICES_TOP_RIGHT

        fun setMediaAspectRatio(mediaAspectRatio: Int): Builder = apply { this.mediaAspectRatio = mediaAspectRatio }

        fun setVideoOptions(videoOptions: VideoOptions): Builder = apply { this.videoOptions = videoOptions }

        fun setAdChoicesPlacement(adChoicesPlacement: Int): Builder = apply { this.adChoicesPlacement = adChoicesPlacement }

        fun build(): NativeAdOptions = NativeAdOptions(mediaAspectRatio, videoOptions, adChoicesPlacement)
    }

    companion object {
        const val NATIVE_MEDIA_ASPECT_RATIO_ANY = 1
        const val ADCHOICES_TOP_RIGHT = 1
    }
}
