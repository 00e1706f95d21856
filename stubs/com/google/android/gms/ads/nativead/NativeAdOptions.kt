// Stand-in for Google Mobile Ads (not served here): native ad options; nothing reads them here.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor() {
    class Builder {
        fun setMediaAspectRatio(mediaAspectRatio: Int): Builder = this

        fun setVideoOptions(videoOptions: VideoOptions): Builder = this

        fun setAdChoicesPlacement(adChoicesPlacement: Int): Builder = this

        fun build(): NativeAdOptions = NativeAdOptions()
    }

    companion object {
        const val NATIVE_MEDIA_ASPECT_RATIO_ANY = 1
        const val ADCHOICES_TOP_RIGHT = 1
    }
}
