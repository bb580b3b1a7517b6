// Stand-in for androidx.activity's PickVisualMediaRequest.Builder (renamed; l = media type).
package h2

class f_2(kind: Int) {
    var l: Any? = null
}
