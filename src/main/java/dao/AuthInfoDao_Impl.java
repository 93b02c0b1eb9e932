/*
 * Maps AuthInfoEntity objects to and from the AuthInfo table. The constructor builds three Room
 * adapters, one each for insert, delete and update, and each pairs a fixed SQL statement with a
 * bind step. The insert and update binds share bindAll, so both statements must keep the same
 * column order. The insert, update and delete methods pass their adapter call to db.write along
 * with the caller's continuation. getAll sends a plain query through db.io and turns at most one
 * row back into an entity.
 */
package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.AuthInfoEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * AuthInfoDao as Room's annotation processor would generate it, written by hand.
 */
public final class AuthInfoDao_Impl implements AuthInfoDao {
    private final AppDatabase db;
    private final EntityInsertionAdapter<AuthInfoEntity> insertion;
    private final EntityDeletionOrUpdateAdapter<AuthInfoEntity> deletion;
    private final EntityDeletionOrUpdateAdapter<AuthInfoEntity> update;

    public AuthInfoDao_Impl(@NonNull AppDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<AuthInfoEntity>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores a bound id of 0 as NULL, so an entity with id 0 is inserted
                // with a NULL id while one with id 5 keeps 5. OR ABORT makes a constraint
                // violation, such as an id already present, abort the statement and throw from
                // insert.
                return "INSERT OR ABORT INTO `AuthInfo` (`id`,`authToken`,`refreshToken`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, AuthInfoEntity entity) {
                bindAll(statement, entity);
            }
        };
        this.deletion = new EntityDeletionOrUpdateAdapter<AuthInfoEntity>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `AuthInfo` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, AuthInfoEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.update = new EntityDeletionOrUpdateAdapter<AuthInfoEntity>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // The WHERE id is the entity's own id, and SET writes that same id back. The
                // matched row therefore keeps its key, and an id with no row changes nothing
                // without raising an error.
                return "UPDATE OR ABORT `AuthInfo` SET `id` = ?,`authToken` = ?,`refreshToken` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, AuthInfoEntity entity) {
                bindAll(statement, entity);
                // Position 4 is the WHERE placeholder, after the three SET values bound by
                // bindAll.
                statement.bindLong(4, entity.getId());
            }
        };
    }

    /**
     * Positions 1 to 3 follow both the INSERT column list and the UPDATE SET list. Reordering
     * either one without the other would put values into the wrong columns.
     */
    private static void bindAll(SupportSQLiteStatement statement, AuthInfoEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getAuthToken());
        statement.bindString(3, entity.getRefreshToken());
    }

    @Override
    public Object insert(AuthInfoEntity info, Continuation<? super Unit> continuation) {
        return db.write(() -> insertion.insert(info), continuation);
    }

    @Override
    public Object update(AuthInfoEntity info, Continuation<? super Unit> continuation) {
        return db.write(() -> update.handle(info), continuation);
    }

    @Override
    public Object delete(AuthInfoEntity info, Continuation<? super Unit> continuation) {
        return db.write(() -> deletion.handle(info), continuation);
    }

    /**
     * The first row, or null when the table is empty.
     */
    @Override
    public Object getAll(Continuation<? super AuthInfoEntity> continuation) {
        return db.io(() -> {
            // The query has no ORDER BY, so when several rows exist the one returned is whichever
            // SQLite yields first. Try-with-resources closes the cursor on every path, including
            // the empty-table return.
            try (Cursor c = db.query("SELECT * FROM AuthInfo", null)) {
                if (!c.moveToFirst()) return null;
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. A
                // NULL token column comes back as a null String.
                return new AuthInfoEntity(
                        c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("authToken")),
                        c.getString(c.getColumnIndexOrThrow("refreshToken")));
            }
        }, continuation);
    }
}
