/*
 * Gives Room's shared-statement base its SQL, which the base compiles once and reuses on each
 * acquire; the query has no WHERE clause.
 */
package statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Empties the Scene table.
 */
public final class DeleteScenesStatement extends SharedSQLiteStatement {
    public DeleteScenesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Scene";
    }
}
