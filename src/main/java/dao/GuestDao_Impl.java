/*
 * Maps GuestEntity objects to and from GuestTableName, with insert and update but no delete. The
 * constructor builds one insertion adapter and one update adapter. Both bind through bindAll,
 * which writes the ten columns at positions 1 to 10. The write methods pass the adapter call to
 * db.write with the caller's continuation. getAll queries through db.io and rebuilds one entity
 * from the first row, turning stored 0/1 flags back into booleans.
 */
package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.GuestEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * GuestDao as Room's annotation processor would generate it, written by hand.
 */
public final class GuestDao_Impl implements GuestDao {
    private final AppDatabase db;
    private final EntityInsertionAdapter<GuestEntity> insertion;
    private final EntityDeletionOrUpdateAdapter<GuestEntity> update;

    public GuestDao_Impl(@NonNull AppDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<GuestEntity>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // Unlike the other tables here, the id is bound as given, with no nullif. An
                // entity with id 0 is stored with id 0, and inserting a second such entity
                // violates any uniqueness on id, which OR ABORT turns into an exception.
                return "INSERT OR ABORT INTO `GuestTableName` (`id`,`uuid`,`makerId`,`minorVersionPrivacyPolicy`,`majorVersionPrivacyPolicy`,`externalIdentitiesAtt`,`clientDspId`,`isAppRegistered`,`isPrivacyPolicyAccepted`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, GuestEntity entity) {
                bindAll(statement, entity);
            }
        };
        this.update = new EntityDeletionOrUpdateAdapter<GuestEntity>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // The SET list has ten placeholders in bindAll's order, and the eleventh, in the
                // WHERE, is bound separately.
                return "UPDATE OR ABORT `GuestTableName` SET `id` = ?,`uuid` = ?,`makerId` = ?,`minorVersionPrivacyPolicy` = ?,`majorVersionPrivacyPolicy` = ?,`externalIdentitiesAtt` = ?,`clientDspId` = ?,`isAppRegistered` = ?,`isPrivacyPolicyAccepted` = ?,`language` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, GuestEntity entity) {
                bindAll(statement, entity);
                // This matches the row by the entity's current id. Because SET also writes that
                // id, the key never changes, and a missing id updates zero rows without an error.
                statement.bindLong(11, entity.getId());
            }
        };
    }

    /**
     * Index order must match both the INSERT column list and the UPDATE SET list.
     */
    private static void bindAll(SupportSQLiteStatement statement, GuestEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUuid());
        statement.bindString(3, entity.getMakerId());
        statement.bindLong(4, entity.getMinorVersionPrivacyPolicy());
        statement.bindLong(5, entity.getMajorVersionPrivacyPolicy());
        statement.bindString(6, entity.getExternalIdentitiesAtt());
        statement.bindString(7, entity.getClientDspId());
        // SQLite has no boolean type, so each flag is stored as 1 or 0. getAll reads it back as
        // true for any non-zero value.
        statement.bindLong(8, entity.isAppRegistered() ? 1 : 0);
        statement.bindLong(9, entity.isPrivacyPolicyAccepted() ? 1 : 0);
        statement.bindString(10, entity.getLanguage());
    }

    @Override
    public Object insert(GuestEntity guest, Continuation<? super Unit> continuation) {
        return db.write(() -> insertion.insert(guest), continuation);
    }

    @Override
    public Object update(GuestEntity guest, Continuation<? super Unit> continuation) {
        return db.write(() -> update.handle(guest), continuation);
    }

    /**
     * The first row, or null when the table is empty.
     */
    @Override
    public Object getAll(Continuation<? super GuestEntity> continuation) {
        return db.io(() -> {
            // There is no ORDER BY, so with several guests the row returned is whichever comes
            // first. The cursor closes on the empty-table path too.
            try (Cursor c = db.query("SELECT * FROM GuestTableName", null)) {
                if (!c.moveToFirst()) return null;
                // The two privacy-policy versions are read with getInt, while bindAll writes them
                // with bindLong. A stored value beyond the int range would not come back
                // unchanged.
                return new GuestEntity(
                        c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("uuid")),
                        c.getString(c.getColumnIndexOrThrow("makerId")),
                        c.getInt(c.getColumnIndexOrThrow("minorVersionPrivacyPolicy")),
                        c.getInt(c.getColumnIndexOrThrow("majorVersionPrivacyPolicy")),
                        c.getString(c.getColumnIndexOrThrow("externalIdentitiesAtt")),
                        c.getString(c.getColumnIndexOrThrow("clientDspId")),
                        c.getInt(c.getColumnIndexOrThrow("isAppRegistered")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("isPrivacyPolicyAccepted")) != 0,
                        c.getString(c.getColumnIndexOrThrow("language")));
            }
        }, continuation);
    }
}
