/*
 * Gives the app one shared database instance. getDatabase returns INSTANCE when it is set;
 * otherwise it builds the database from the application context under a lock.
 * SceneRoomDatabase_Impl supplies sceneDao.
 */
package com.qualano.alessio.livewallpapers4d.data;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.SceneDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's one Room database, holding the downloaded scenes.
 */
public abstract class SceneRoomDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();
    /**
     * Volatile, so a thread reading it outside the lock sees either null or a fully built
     * database.
     */
    public static volatile SceneRoomDatabase INSTANCE;

    public abstract SceneDao sceneDao();

    public static final class Companion {
        public final SceneRoomDatabase getDatabase(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            SceneRoomDatabase instance = INSTANCE;
            if (instance != null) {
                return instance;
            }
            // Built once; later calls return the same database.
            synchronized (this) {
                // Checked again under the lock, because two threads may both have seen null above;
                // only the first of them builds.
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(application.getApplicationContext(),
                            SceneRoomDatabase.class, "scene_database").build();
                }
                return INSTANCE;
            }
        }
    }
}
