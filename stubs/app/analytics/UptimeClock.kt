// Stand-in for the transport runtime's clocks: the wall clock and the uptime clock.
package app.analytics

class UptimeClock(private val kind: Int)

class WallTimeClock(private val kind: Int)
