/*
 * Supplies the concrete database. createOpenHelper builds an open helper whose delegate creates or
 * drops the single Scene table and records the opened database. createInvalidationTracker watches
 * that table, so observed queries run again when it changes. sceneDao lazily creates one shared
 * SceneDao, and clearAllTables empties the table inside a transaction. The schema version given to
 * the delegate is 1.
 */
package com.qualano.alessio.livewallpapers4d.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.SceneDao;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of SceneRoomDatabase: the Scene table, one column per Scene field, the
 * layers kept as JSON.
 */
public final class SceneRoomDatabase_Impl extends SceneRoomDatabase {
    public static final String IDENTITY_HASH = "2f0c8d1e5b7a4c9e8d3f6a1b0c2e4d5f";
    public volatile SceneDao _sceneDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS keeps a table that already exists, with its rows. w is the primary
                // key, so each scene id occurs at most once, which the DAO's INSERT OR REPLACE
                // relies on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Scene` (`w` INTEGER NOT NULL, `z` TEXT NOT NULL, "
                        + "`a` TEXT NOT NULL, `b` REAL NOT NULL, `c` REAL NOT NULL, `d` REAL NOT NULL, "
                        + "`e` INTEGER NOT NULL, `f` INTEGER NOT NULL, `g` INTEGER NOT NULL, "
                        + "`q` TEXT NOT NULL, `h` TEXT NOT NULL, PRIMARY KEY(`w`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Scene`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored before the tracker is set up, so the tracker and later queries work on
                // this open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper callback = new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name).callback(callback).build());
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The view and shadow-table maps are empty, so Scene is the only table tracked. A write to
        // it invalidates the LiveData returned by SceneDao.getAllScenes.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0), "Scene");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the delete below blocks.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `Scene`");
            setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws. Without setTransactionSuccessful the transaction
            // rolls back and the rows stay.
            endTransaction();
        }
    }

    @Override
    public final SceneDao sceneDao() {
        // Once the DAO exists it is returned without taking the lock; _sceneDao is volatile, so
        // this read sees a finished object.
        if (this._sceneDao != null) {
            return this._sceneDao;
        }
        synchronized (this) {
            // Checked again under the lock, so concurrent first calls share one SceneDao.
            if (this._sceneDao == null) {
                this._sceneDao = new SceneDao(this);
            }
            return this._sceneDao;
        }
    }
}
