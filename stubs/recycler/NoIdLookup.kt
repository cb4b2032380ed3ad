// Stand-in for the stable id lookup that the no-stable-ids storage makes ahead.
package recycler

class NoIdLookup(private val kind: Int) : StableIdLookup
