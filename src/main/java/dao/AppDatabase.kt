package dao

import androidx.room.Database
import androidx.room.RoomDatabase
import app.entity.AuthInfoEntity
import app.entity.FanEntity
import app.entity.GuestEntity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The app's local database: the signed-in tokens, the fan and the guest. No Room annotation
 * processor runs, so AppDatabase_Impl and the DAO implementations are written by hand.
 */
@Database(entities = [AuthInfoEntity::class, FanEntity::class, GuestEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun authInfoDao(): AuthInfoDao
    abstract fun userDao(): UserDao
    abstract fun guestDao(): GuestDao

    /**
     * Runs a DAO's work on Room's query executor, off the calling thread.
     */
    suspend fun <T> io(work: () -> T): T =
        withContext(queryExecutor.asCoroutineDispatcher()) { work() }

    /**
     * Runs a DAO's write in one transaction on Room's query executor.
     */
    suspend fun write(work: Runnable) = io { runInTransaction(work) }
}
