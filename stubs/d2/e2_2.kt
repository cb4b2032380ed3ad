// Stand-in for RecyclerView's stable id lookup (e2_2), made by the stable id storage (f2_2).
package d2

interface e2_2

fun interface f2_2 {
    fun a(): e2_2
}
