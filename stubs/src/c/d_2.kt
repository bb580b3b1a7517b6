// Stand-in for androidx.activity's PickVisualMedia.ImageOnly media type (renamed).
package c

class d_2
