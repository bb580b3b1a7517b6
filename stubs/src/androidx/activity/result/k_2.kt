// Stand-in for androidx.activity.result's PickVisualMediaRequest (renamed; a = media type).
package androidx.activity.result

class k_2 {
    var a: Any? = null
}
