// Stand-in for androidx.appcompat's AppCompatDelegate: the default night mode (applied by CompatActivity).
package androidx.appcompat.app

abstract class AppCompatDelegate {
    companion object {
        const val MODE_NIGHT_NO = 1
        const val MODE_NIGHT_YES = 2
        private var mode = -1

        @JvmStatic
        fun getDefaultNightMode() = mode

        @JvmStatic
        fun setDefaultNightMode(mode: Int) {
            this.mode = mode
        }
    }
}
