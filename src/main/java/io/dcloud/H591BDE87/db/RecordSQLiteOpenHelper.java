/*
 * Opens the search_record.db file at schema version 1 and creates its single table the first time
 * the file is opened.
 */
package io.dcloud.H591BDE87.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//搜索历史记录数据库：表 records(id, name)
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String NAME = "search_record.db";
    private static final int VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement key gives every inserted row a new id that is not reused after
        // deletes; SQLite does not enforce the declared varchar(200) length on name.
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
