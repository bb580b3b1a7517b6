// Stand-in for androidx.activity.result's ActivityResult (minified fields k = result code, l = data).
package androidx.activity.result

import android.content.Intent

class ActivityResult(@JvmField val k: Int, @JvmField val l: Intent?)
