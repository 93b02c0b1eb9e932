package app.di3

import android.content.Context
import androidx.room.Room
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
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME).build()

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
