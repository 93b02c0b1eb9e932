/*
 * Room implementation of AppDatabase. createOpenHelper builds the three app tables plus Room's
 * master table, the invalidation tracker watches the same three tables, and each DAO getter
 * creates its DAO once and then returns that one instance. The table names used in
 * createAllTables, dropAllTables, createInvalidationTracker and clearAllTables must all match each
 * other and the entities.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;

/**
 * What Room's annotation processor would generate for AppDatabase, written by hand; Room's
 * databaseBuilder finds it by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * createAllTables stores this value in room_master_table, and RoomOpenHelper compares it on
     * each open. It is passed as both the current hash and the legacy hash, so a database holding
     * a different value fails to open.
     */
    private static final String IDENTITY_HASH = "maker-app-database-1";

    /**
     * volatile makes a DAO that one thread sets visible to the others, and the double-checked
     * getters below build each DAO at most once per database instance.
     */
    private volatile AuthInfoDao authInfoDao;
    private volatile UserDao userDao;
    private volatile GuestDao guestDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 is the schema version that reaches the SQLite open helper through RoomOpenHelper.
        // It matches @Database(version = 1) on AppDatabase.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, and neither
                // token column accepts null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AuthInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL)");
                // userType and prospectId have DEFAULTs ('fan' and ''), so an INSERT that leaves
                // them out still meets NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `country` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT NOT NULL, `noSendDataToThirds` INTEGER NOT NULL, `userType` TEXT NOT NULL DEFAULT 'fan', `prospectId` TEXT NOT NULL DEFAULT '')");
                // Unlike the other two tables, this id has no AUTOINCREMENT. makerId, clientDspId
                // and language default to '', and the privacy policy version is split into two
                // INTEGER columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GuestTableName` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `makerId` TEXT NOT NULL DEFAULT '', `minorVersionPrivacyPolicy` INTEGER NOT NULL, `majorVersionPrivacyPolicy` INTEGER NOT NULL, `externalIdentitiesAtt` TEXT NOT NULL, `clientDspId` TEXT NOT NULL DEFAULT '', `isAppRegistered` INTEGER NOT NULL, `isPrivacyPolicyAccepted` INTEGER NOT NULL, `language` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                // Room's bookkeeping table. The row with id 42 is where RoomOpenHelper reads the
                // hash back, and INSERT OR REPLACE overwrites any older value.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Called by RoomOpenHelper when it rebuilds the schema. room_master_table is left
                // in place, since createAllTables rewrites its row anyway.
                db.execSQL("DROP TABLE IF EXISTS `AuthInfo`");
                db.execSQL("DROP TABLE IF EXISTS `UserTable`");
                db.execSQL("DROP TABLE IF EXISTS `GuestTableName`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // The builder's callbacks hear of the new database, as Room's generated code has them.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The open database is stored and the invalidation tracker is set up on it before
                // any builder callback's onOpen runs, so those callbacks see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }
        };
        // The helper configuration carries only the context, the name and the RoomOpenHelper
        // callback. The factory from DatabaseConfiguration then builds the actual helper.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views to track. Observers only
        // hear of changes to the three table names listed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "AuthInfo", "UserTable", "GuestTableName");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes run in one transaction. If a statement throws, endTransaction runs
            // without setTransactionSuccessful, which rolls every delete back and leaves the
            // tables as they were.
            beginTransaction();
            db.execSQL("DELETE FROM `AuthInfo`");
            db.execSQL("DELETE FROM `UserTable`");
            db.execSQL("DELETE FROM `GuestTableName`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public AuthInfoDao authInfoDao() {
        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check inside the lock stops two threads from each creating an AuthInfoDao_Impl.
        // userDao and guestDao use the same pattern.
        if (authInfoDao == null) {
            synchronized (this) {
                if (authInfoDao == null) authInfoDao = new AuthInfoDao_Impl(this);
            }
        }
        return authInfoDao;
    }

    @Override
    public UserDao userDao() {
        if (userDao == null) {
            synchronized (this) {
                if (userDao == null) userDao = new UserDao_Impl(this);
            }
        }
        return userDao;
    }

    @Override
    public GuestDao guestDao() {
        if (guestDao == null) {
            synchronized (this) {
                if (guestDao == null) guestDao = new GuestDao_Impl(this);
            }
        }
        return guestDao;
    }
}
