// Stand-in for the SQLite driver (SQLiteDriver), which opens connections (SQLiteConnection).
package sqlite

interface SQLiteConnection

fun interface SQLiteDriver {
    fun open(fileName: String): SQLiteConnection
}
