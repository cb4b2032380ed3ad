// Stand-in for the concurrent-futures completer: the one-shot setter of a future.
package futures

import java.util.concurrent.CompletableFuture

class Completer {
    @JvmField
    val future = CompletableFuture<Any?>()

    fun set(value: Any?): Boolean = future.complete(value)

    fun setException(throwable: Throwable): Boolean = future.completeExceptionally(throwable)

    fun setCancelled(): Boolean = future.cancel(true)
}
