// Stand-in for a library source whose value is fetched by a suspend call.
package sources

fun interface SuspendSource {
    suspend fun fetch(): Any?
}
