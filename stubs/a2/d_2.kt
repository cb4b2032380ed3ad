// Stand-in for the profile installer's diagnostics callback.
package a2

interface d_2 {
    fun g()

    fun h(code: Int, data: Any?)
}
