// Stand-in for Google Mobile Ads (not served here): video options of native ads (only kept, nothing plays here).
package com.google.android.gms.ads

class VideoOptions private constructor(val startMuted: Boolean, val customControlsRequested: Boolean) {
    class Builder {
        private var startMuted = true
        private var customControlsRequested = false

        fun setStartMuted(startMuted: Boolean): Builder = apply { this.startMuted = startMuted }

        fun setCustomControlsRequested(customControlsRequested: Boolean): Builder =
            apply { this.customControlsRequested = customControlsRequested }

        fun build(): VideoOptions = VideoOptions(startMuted, customControlsRequested)
    }
}
