/*
 * Callback for install outcomes: a result code with optional data, plus a separate compressed
 * notice.
 */
package profiling

interface InstallDiagnostics {
    fun onResultCode(resultCode: Int, data: Any?)
    fun onCompressed()
}
