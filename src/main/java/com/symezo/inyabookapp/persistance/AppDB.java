package com.symezo.inyabookapp.persistance;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.symezo.inyabookapp.model.MemberModel;
import com.symezo.inyabookapp.model.MsgModel;
import com.symezo.inyabookapp.model.SarjapoeModel;

/**
 * The app's local database: inbox messages, the Sarjapoe membership and the signed-in member.
 */
@Database(entities = {MsgModel.class, SarjapoeModel.class, MemberModel.class}, version = 1, exportSchema = false)
public abstract class AppDB extends RoomDatabase {

    // Changing an entity without raising version makes Room refuse to open an existing file, since
    // the stored identity hash no longer matches.
    private static AppDB instance;

    /**
     * One instance for the whole process. Queries may run on the main thread, as the screens call
     * the DAOs straight from their callbacks.
     */
    public static synchronized AppDB getInstance(Context context) {
        // synchronized makes two first calls from different threads build only one database.
        if (instance == null) {
            // The application context keeps no activity alive for the life of the process.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDB.class, "inyabook.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract MsgDao MsgDao();

    public abstract SarjapoeDao SarjapoeDao();

    public abstract MemberDao MemberDao();
}
