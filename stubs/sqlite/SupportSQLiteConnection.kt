// Stand-in for the connection over a support SQLite database.
package sqlite

import android.database.sqlite.SQLiteDatabase

class SupportSQLiteConnection(@JvmField val db: SQLiteDatabase) : SQLiteConnection
