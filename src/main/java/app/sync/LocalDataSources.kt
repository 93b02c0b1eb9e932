package app.sync

import app.entity.AuthInfoEntity
import app.entity.FanEntity
import app.entity.GuestEntity
import dao.AuthInfoDao
import dao.GuestDao
import dao.UserDao

/**
 * The stored guest. remove writes the changed guest back (the table keeps its single row), or
 * stores it as that row while the table is empty. Each source hands what it writes to its
 * onChange (the session's mapping action), so the session follows the database.
 */
class GuestLocalDataSource(private val guestDao: GuestDao, private val onChange: (GuestEntity) -> Unit = {}) : CountSource {
    /**
     * The row as last written, kept from the write's start: a read (the guest edit's write-back,
     * as the first run's consents are saved) sees a write still on its way to the table (the
     * policy's acceptance, marked at the same tap) instead of writing the row before it back.
     */
    @Volatile private var written: GuestEntity? = null
    override suspend fun fetchCount(): GuestEntity = written?.copy() ?: guestDao.getAll()
    override suspend fun remove(count: GuestEntity) {
        written = count.copy()
        if ((guestDao.getAll() as GuestEntity?) == null) guestDao.insert(count) else guestDao.update(count)
        onChange(count)
    }
}

class FanLocalDataSource(private val userDao: UserDao, private val onChange: (FanEntity?) -> Unit = {}) : ItemSink {
    override suspend fun fetchAll(): FanEntity = userDao.getAll()
    override suspend fun insert(item: FanEntity) = userDao.insert(item).also { onChange(item) }
    override suspend fun update(item: FanEntity) = userDao.update(item).also { onChange(item) }
    override suspend fun delete(item: FanEntity) = userDao.delete(item).also { onChange(null) }
}

class AuthLocalDataSource(private val authInfoDao: AuthInfoDao, private val onChange: (AuthInfoEntity?) -> Unit = {}) : ItemSource {
    override suspend fun fetchAll(): AuthInfoEntity = authInfoDao.getAll()
    override suspend fun insert(item: AuthInfoEntity) = authInfoDao.insert(item).also { onChange(item) }
    override suspend fun update(item: AuthInfoEntity) = authInfoDao.update(item).also { onChange(item) }
    override suspend fun delete(item: AuthInfoEntity) = authInfoDao.delete(item).also { onChange(null) }
}
