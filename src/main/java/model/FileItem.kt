package model

/** One row of the Converted list: a folder, an image, or (type 2) a header. */
class FileItem(@JvmField var name: String, @JvmField var isFolder: Boolean) {
    @JvmField var date = ""
    @JvmField var details = ""
    @JvmField var type = 0
    @JvmField var selected = false
}
