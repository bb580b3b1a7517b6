package base

object StringHelper {
    @JvmStatic
    fun concat(text: String, value: Any?) = text + value
}
