// Stand-in for kotlin-stdlib's String.replace(old, new): same as text.replace.
package strings

fun replaceText(s: String, old: String, new: String): String = text.replace(s, old, new)
