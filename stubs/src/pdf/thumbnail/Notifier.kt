// Stand-in for profileinstaller's DiagnosticsCallback and the writer that reports to it.
package pdf.thumbnail

interface Notifier {
    fun deliver(code: Int, data: Any?)
}

class Adapter(val callback: Notifier)
