package app.sync

import app.entity.AuthInfoEntity
import app.entity.FanEntity
import app.entity.GuestEntity
import dao.AuthInfoDao
import dao.GuestDao
import dao.UserDao

/**
 * The stored guest. remove writes the changed guest back (the table keeps its single row).
 */
class GuestLocalDataSource(private val guestDao: GuestDao) : CountSource {
    override suspend fun fetchCount(): GuestEntity = guestDao.getAll()
    override suspend fun remove(count: GuestEntity) = guestDao.update(count)
}

class FanLocalDataSource(private val userDao: UserDao) : ItemSink {
    override suspend fun fetchAll(): FanEntity = userDao.getAll()
    override suspend fun insert(item: FanEntity) = userDao.insert(item)
    override suspend fun update(item: FanEntity) = userDao.update(item)
    override suspend fun delete(item: FanEntity) = userDao.delete(item)
}

class AuthLocalDataSource(private val authInfoDao: AuthInfoDao) : ItemSource {
    override suspend fun fetchAll(): AuthInfoEntity = authInfoDao.getAll()
    override suspend fun insert(item: AuthInfoEntity) = authInfoDao.insert(item)
    override suspend fun update(item: AuthInfoEntity) = authInfoDao.update(item)
    override suspend fun delete(item: AuthInfoEntity) = authInfoDao.delete(item)
}
