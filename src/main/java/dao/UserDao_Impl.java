/*
 * Maps FanEntity objects to and from UserTable, with insert, update, delete and a single-row read.
 * The constructor builds one Room adapter per write kind. The insert and update adapters share
 * bindAll for positions 1 to 10, and the update's SET list comes from the COLUMNS constant. Each
 * write method passes its adapter call to db.write with the caller's continuation. getAll queries
 * through db.io and rebuilds one entity from the first row, mapping the stored 0/1 flag back to a
 * boolean.
 */
package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.FanEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * UserDao as Room's annotation processor would generate it, written by hand.
 */
public final class UserDao_Impl implements UserDao {
    /**
     * The order of these ten assignments fixes the bind positions 1 to 10 used by bindAll. Adding
     * or moving a column means changing this string, the INSERT column list and bindAll together.
     * Only the UPDATE statement uses this constant.
     */
    private static final String COLUMNS = "`id` = ?,`uuid` = ?,`name` = ?,`surname` = ?,`country` = ?,`email` = ?,`avatar` = ?,`noSendDataToThirds` = ?,`userType` = ?,`prospectId` = ?";

    private final AppDatabase db;
    private final EntityInsertionAdapter<FanEntity> insertion;
    private final EntityDeletionOrUpdateAdapter<FanEntity> deletion;
    private final EntityDeletionOrUpdateAdapter<FanEntity> update;

    public UserDao_Impl(@NonNull AppDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<FanEntity>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so an entity with id 0 is inserted
                // without an id while id 12 is kept. OR ABORT raises an exception on a constraint
                // violation.
                return "INSERT OR ABORT INTO `UserTable` (`id`,`uuid`,`name`,`surname`,`country`,`email`,`avatar`,`noSendDataToThirds`,`userType`,`prospectId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FanEntity entity) {
                bindAll(statement, entity);
            }
        };
        this.deletion = new EntityDeletionOrUpdateAdapter<FanEntity>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `UserTable` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FanEntity entity) {
                // Only the id is bound, so deletion matches the row by key alone. The entity's
                // other fields do not need to match the stored values.
                statement.bindLong(1, entity.getId());
            }
        };
        this.update = new EntityDeletionOrUpdateAdapter<FanEntity>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // The WHERE id is the eleventh placeholder, after the ten assignments in COLUMNS.
                return "UPDATE OR ABORT `UserTable` SET " + COLUMNS + " WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FanEntity entity) {
                bindAll(statement, entity);
                // The WHERE id equals the id written by SET, so the matched row keeps its key. An
                // id with no row changes nothing and raises no error.
                statement.bindLong(11, entity.getId());
            }
        };
    }

    /**
     * Positions must follow COLUMNS and the INSERT column list. noSendDataToThirds is stored as 1
     * or 0.
     */
    private static void bindAll(SupportSQLiteStatement statement, FanEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUuid());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getSurname());
        statement.bindString(5, entity.getCountry());
        statement.bindString(6, entity.getEmail());
        statement.bindString(7, entity.getAvatar());
        statement.bindLong(8, entity.getNoSendDataToThirds() ? 1 : 0);
        statement.bindString(9, entity.getUserType());
        statement.bindString(10, entity.getProspectId());
    }

    @Override
    public Object insert(FanEntity user, Continuation<? super Unit> continuation) {
        return db.write(() -> insertion.insert(user), continuation);
    }

    @Override
    public Object update(FanEntity user, Continuation<? super Unit> continuation) {
        return db.write(() -> update.handle(user), continuation);
    }

    @Override
    public Object delete(FanEntity user, Continuation<? super Unit> continuation) {
        return db.write(() -> deletion.handle(user), continuation);
    }

    /**
     * The first row, or null when the table is empty.
     */
    @Override
    public Object getAll(Continuation<? super FanEntity> continuation) {
        return db.io(() -> {
            // Without ORDER BY the first row returned is not pinned when several users exist. The
            // cursor is closed on every path, and a NULL text column is read back as a null
            // String.
            try (Cursor c = db.query("SELECT * FROM UserTable", null)) {
                if (!c.moveToFirst()) return null;
                return new FanEntity(
                        c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("uuid")),
                        c.getString(c.getColumnIndexOrThrow("name")),
                        c.getString(c.getColumnIndexOrThrow("surname")),
                        c.getString(c.getColumnIndexOrThrow("country")),
                        c.getString(c.getColumnIndexOrThrow("email")),
                        c.getString(c.getColumnIndexOrThrow("avatar")),
                        c.getInt(c.getColumnIndexOrThrow("noSendDataToThirds")) != 0,
                        c.getString(c.getColumnIndexOrThrow("userType")),
                        c.getString(c.getColumnIndexOrThrow("prospectId")));
            }
        }, continuation);
    }
}
