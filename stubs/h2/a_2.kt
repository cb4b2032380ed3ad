// Stand-in for the connection over a support SQLite database.
package h2

import android.database.sqlite.SQLiteDatabase

class a_2(@JvmField val a: SQLiteDatabase) : n2.a_2
