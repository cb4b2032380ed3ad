// Stand-in for the support SQLite open helper: H() is its writable database.
package o2

import android.database.sqlite.SQLiteDatabase

fun interface c_2 {
    fun H(): SQLiteDatabase
}
