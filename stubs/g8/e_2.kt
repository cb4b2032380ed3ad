// Stand-in for a stable id lookup made ahead by its storage.
package g8

class e_2(private val kind: Int) : d2.e2_2
