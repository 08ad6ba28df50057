/*
 * Extensions marking raw SQL execution as unavailable: execSql always throws and the support check
 * always returns false.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object SqlUnsupported {
    fun SupportSQLiteDatabase.execSql(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    fun SupportSQLiteDatabase.isExecSqlSupported(): Boolean {
        return false
    }
}
