// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer (its delayed write is TaskRunnable case 4).
package androidx.profileinstaller

import android.os.Handler
import android.os.Looper

class ProfileInstallerInitializer {
    object Handler28Impl {
        @JvmStatic
        fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
    }
}
