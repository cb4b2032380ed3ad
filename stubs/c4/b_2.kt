// Stand-in for the dependency provider (b_2) and the factory holding a ready instance (c_2).
package c4

fun interface b_2 {
    fun get(): Any
}

class c_2(@JvmField val p: Any)
