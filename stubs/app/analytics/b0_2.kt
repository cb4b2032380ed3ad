// Stand-in for the transport runtime's clocks: c0_2 the wall clock, b0_2 the uptime clock.
package app.analytics

class b0_2(private val kind: Int)

class c0_2(private val kind: Int)
