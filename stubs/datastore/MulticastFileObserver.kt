// Stand-in for DataStore's file watching: one observer per directory, shared by every watcher of a file in it.
package datastore

import android.os.FileObserver
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.ProducerScope

class MulticastFileObserver(path: String) :
    FileObserver(File(path), FileObserver.MODIFY or FileObserver.MOVED_TO or FileObserver.CREATE) {
    @JvmField
    val delegates = CopyOnWriteArrayList<(String?) -> Unit>()

    override fun onEvent(event: Int, path: String?) {
        delegates.forEach { it(path) }
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val observers = HashMap<String, MulticastFileObserver>()
    }
}

/** Sends one Unit for each change to [file]. */
class FileChangeCallback(private val file: File, private val kind: Int, private val scope: ProducerScope<Any?>) :
    (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name == file.name) {
            scope.trySend(Unit)
        }
    }
}

/** Removes the callback; the directory's observer stops with its last callback. */
class UnregisterAction(private val path: String, private val kind: Int, private val callback: (String?) -> Unit) :
    () -> Unit {
    override fun invoke() {
        synchronized(MulticastFileObserver.lock) {
            val observer = MulticastFileObserver.observers[path] ?: return
            observer.delegates.remove(callback)
            if (observer.delegates.isEmpty()) {
                MulticastFileObserver.observers.remove(path)
                observer.stopWatching()
            }
        }
    }
}

class CloseAction(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
