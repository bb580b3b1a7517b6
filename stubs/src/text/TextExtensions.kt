// Stand-in for kotlin-stdlib's String extensions as called from Java: hands on to kotlin.text.
package text

fun replace(s: String, old: String, new: String): String = s.replace(old, new)

fun trim(s: String): CharSequence = s.trim()

fun split(s: String, delimiters: Array<String>): List<String> = s.split(*delimiters)

fun contains(s: String, other: String): Boolean = s.contains(other)

// defaults is the Kotlin default-argument mask (6: from the end, case-sensitive).
fun lastIndexOf(s: String, other: String, defaults: Int): Int = s.lastIndexOf(other)
