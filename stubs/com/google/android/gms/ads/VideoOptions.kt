// Stand-in for Google Mobile Ads (not served here): video options of native ads; nothing plays here.
package com.google.android.gms.ads

class VideoOptions private constructor() {
    class Builder {
        /**
         * The flag is dropped, unlike the real options, which return it from getStartMuted.
         */
        fun setStartMuted(startMuted: Boolean): Builder = this

        fun setCustomControlsRequested(customControlsRequested: Boolean): Builder = this

        fun build(): VideoOptions = VideoOptions()
    }
}
