// Stand-in for RecyclerView's stable id lookup (StableIdLookup), made by the stable id storage (StableIdStorage).
package recycler

interface StableIdLookup

fun interface StableIdStorage {
    fun createStableIdLookup(): StableIdLookup
}
