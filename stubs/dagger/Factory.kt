// Stand-in for the dependency provider and the factory holding a ready instance.
package dagger

fun interface Factory {
    fun get(): Any
}

class InstanceFactory(@JvmField val instance: Any)
