/*
 * Turns the rows of a Scene query into Scene objects each time it is called, as LiveData does
 * whenever the table changes. Each column is looked up by name, so the column order of the result
 * does not matter, and Gson parses the JSON in h back into a list of SceneLayer. The cursor is
 * closed whether reading succeeds or throws. The query object is released only in finalize, so one
 * callable can run the same query many times.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.data.SceneLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a Scene query and maps its rows to scenes. Kind 2 gives at most one scene (null for none),
 * any other kind the list.
 */
public final class SceneQueryCallable implements Callable {
    public final SceneDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public SceneQueryCallable(SceneDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Sized to the row count, so the list does not have to grow while it fills.
            List<Scene> scenes = new ArrayList<>(cursor.getCount());
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                // The TypeToken keeps the element type List<SceneLayer>, which a plain List class
                // would lose to erasure. A stored JSON null gives a null layer list.
                List<SceneLayer> layers = gson.fromJson(
                        cursor.getString(cursor.getColumnIndexOrThrow("h")),
                        new TypeToken<List<SceneLayer>>() {}.getType());
                // getColumnIndexOrThrow throws IllegalArgumentException if the result has no
                // column of that name.
                scenes.add(new Scene(
                        cursor.getInt(cursor.getColumnIndexOrThrow("w")),
                        cursor.getString(cursor.getColumnIndexOrThrow("z")),
                        cursor.getString(cursor.getColumnIndexOrThrow("a")),
                        cursor.getFloat(cursor.getColumnIndexOrThrow("b")),
                        cursor.getFloat(cursor.getColumnIndexOrThrow("c")),
                        cursor.getFloat(cursor.getColumnIndexOrThrow("d")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("e")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("f")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("g")),
                        cursor.getString(cursor.getColumnIndexOrThrow("q")),
                        layers));
            }
            // Kind 2 keeps only the first row in cursor order: for rows with w 5 and then 7 it
            // returns the scene with w 5, and for no rows it returns null.
            if (this.kind == 2) {
                return scenes.isEmpty() ? null : scenes.get(0);
            }
            return scenes;
        } finally {
            // Closed even when parsing throws, so a failed read does not leave the cursor open.
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        this.query.release();
    }
}
