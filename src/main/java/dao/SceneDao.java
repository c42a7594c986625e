/*
 * Writes single scenes and reads the whole table as observable data. insert binds a scene's eleven
 * fields to a prepared INSERT OR REPLACE inside a transaction, storing the layer list h as Gson
 * JSON. getAllScenes wraps a SELECT in LiveData that the database's invalidation tracker drives,
 * and SceneQueryCallable of kind 1 turns the rows back into a list of scenes. The columns named
 * here must match the table created by SceneRoomDatabase_Impl and the names SceneQueryCallable
 * reads.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.qualano.alessio.livewallpapers4d.data.Scene;

import kotlin.jvm.internal.Intrinsics;

import statement.DeleteScenesStatement;

/**
 * Reads and writes the Scene table, in the form Room generates for a DAO.
 */
public final class SceneDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final DeleteScenesStatement deleteStatement;

    public SceneDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Scene>(database) {
            @Override
            public String createQuery() {
                // A scene with a stored w replaces the stored one.
                return "INSERT OR REPLACE INTO `Scene` (`w`,`z`,`a`,`b`,`c`,`d`,`e`,`f`,`g`,`q`,`h`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Scene scene) {
                // Bind indices start at 1 and follow the column list in createQuery, from w at 1
                // to h at 11.
                statement.bindLong(1, scene.getW());
                statement.bindString(2, scene.getZ());
                statement.bindString(3, scene.getA());
                statement.bindDouble(4, scene.getB());
                statement.bindDouble(5, scene.getC());
                statement.bindDouble(6, scene.getD());
                statement.bindLong(7, scene.getE());
                statement.bindLong(8, scene.getF());
                statement.bindLong(9, scene.getG());
                statement.bindString(10, scene.getQ());
                // SceneQueryCallable reads this JSON back as a List of SceneLayer.
                statement.bindString(11, new Gson().toJson(scene.getH()));
            }
        };
        this.deleteStatement = new DeleteScenesStatement(database);
    }

    public final void insert(Scene scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        // Rejects a call made from inside a suspending transaction, because this insert blocks.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(scene);
            this.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction even if binding or inserting throws; it commits only when
            // setTransactionSuccessful was reached.
            this.database.endTransaction();
        }
    }

    /**
     * Every stored scene, observed: the list is read again whenever the Scene table changes.
     */
    public final LiveData getAllScenes() {
        // The 0 is the number of bound arguments; this query takes none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Scene", 0);
        // false runs the query outside a transaction, and kind 1 makes the callable return the
        // full list rather than a single scene.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Scene"}, false,
                new SceneQueryCallable(this, query, 1));
    }
}
