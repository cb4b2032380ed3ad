// Stand-in for the stable id lookup that the shared-pool stable id storage makes ahead.
package recycler

class SameIdLookup(private val kind: Int) : StableIdLookup
