// Stand-in for the profile installer's diagnostics callback.
package androidx.profileinstaller

interface DiagnosticsCallback {
    fun onDiagnosticReceived()

    fun onResultReceived(code: Int, data: Any?)
}
