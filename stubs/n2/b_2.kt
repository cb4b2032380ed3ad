// Stand-in for the SQLite driver (b_2), which opens connections (a_2).
package n2

interface a_2

fun interface b_2 {
    fun c(fileName: String): a_2
}
