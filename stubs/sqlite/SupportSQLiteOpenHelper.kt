// Stand-in for the support SQLite open helper: getWritableDatabase() is its writable database.
package sqlite

import android.database.sqlite.SQLiteDatabase

fun interface SupportSQLiteOpenHelper {
    fun getWritableDatabase(): SQLiteDatabase
}
