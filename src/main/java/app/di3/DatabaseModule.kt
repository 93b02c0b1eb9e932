package app.di3

import android.content.Context
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.preferences.DataStorePreferences
import app.sync.AuthLocalDataSource
import app.model.AppSession
import app.sync.CountSource
import app.sync.FanLocalDataSource
import app.sync.GuestLocalDataSource
import app.sync.ItemSink
import app.sync.ItemSource
import dao.AppDatabase

/**
 * The local stores: the Room database with its three DAOs behind the app.sync sources (each
 * keeping the session's auth, fan or guest in step with what it writes), and the preferences
 * DataStore. The database is meant to be built once per application.
 */
object DatabaseModule {
    private const val DATABASE_NAME = "maker_database"

    @JvmStatic
    fun provideDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
            .addCallback(GuestRowCallback).build()

    /**
     * The guest table keeps one row (id 1), which the guest's sources read and write back; it is
     * put in when the database is created, blank until the guest is known.
     */
    private object GuestRowCallback : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            db.insert("GuestTableName", SQLiteDatabase.CONFLICT_IGNORE, ContentValues().apply {
                put("id", 1); put("uuid", ""); put("minorVersionPrivacyPolicy", 0); put("majorVersionPrivacyPolicy", 0)
                put("externalIdentitiesAtt", ""); put("isAppRegistered", 0); put("isPrivacyPolicyAccepted", 0)
            })
        }
    }

    @JvmStatic
    fun provideGuestLocalDataSource(database: AppDatabase, session: AppSession): CountSource =
        GuestLocalDataSource(database.guestDao(), TertiaryMappingAction(session))

    @JvmStatic
    fun provideFanLocalDataSource(database: AppDatabase, session: AppSession): ItemSink =
        FanLocalDataSource(database.userDao(), SecondaryMappingAction(session))

    @JvmStatic
    fun provideAuthLocalDataSource(database: AppDatabase, session: AppSession): ItemSource =
        AuthLocalDataSource(database.authInfoDao(), PrimaryMappingAction(session))

    @JvmStatic
    fun provideDataStorePreferences(context: Context): DataStorePreferences = DataStorePreferences(context)
}
