/*
 * Preserves the rows of the given greenDAO tables through a schema change, in three passes over
 * the DAO classes. Pass one copies each existing table into a temporary table. Pass two drops and
 * recreates every table through the DAO's static methods. Pass three copies the shared columns
 * back and drops the copy. The passes run in this order so that every copy exists before any table
 * is dropped.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the rows of the given DAO tables across a schema upgrade: each table is copied to a
 * temporary table, dropped and created again with the DAO's current columns, and the columns
 * both versions share are copied back.
 */
public class MigrationHelper {

    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Parallel to daoClasses: entry i holds the copy's name, or null when table i did not
        // exist, and the third pass skips nulls.
        List<String> tempTables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = tableName.concat("_TEMP");
            tempTables.add(tempTableName);
            // Clears a leftover copy with the same name so the CREATE below cannot fail on it.
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
            if (tableExists(db, tableName)) {
                // TEMPORARY keeps the copy out of the main schema; it lives only for this database
                // connection.
                db.execSQL("CREATE TEMPORARY TABLE \"" + tempTableName + "\" AS SELECT * FROM \"" + tableName + "\"");
            } else {
                tempTables.set(tempTables.size() - 1, null);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // Runs for every class, including those whose table was missing, which end up created
            // empty.
            invokeStatic(daoClass, "dropTable", db, true);
            invokeStatic(daoClass, "createTable", db, false);
        }
        for (int i = 0; i < daoClasses.length; i++) {
            String tempTableName = tempTables.get(i);
            if (tempTableName == null) {
                continue;
            }
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            String tableName = daoConfig.tablename;
            List<String> oldColumns = getColumns(db, tempTableName);
            List<String> common = new ArrayList<>();
            // Only columns present in both the DAO's current list and the copy are restored, in
            // DAO order. Example: old (_id, NAME, AGE) and new (_id, NAME, CITY) restore _id and
            // NAME; CITY takes its column default and AGE is lost.
            for (String column : daoConfig.allColumns) {
                if (oldColumns.contains(column)) {
                    // Quoted so column names that clash with SQL keywords still work.
                    common.add("\"" + column + "\"");
                }
            }
            // With no shared columns nothing is copied, but the copy is still dropped below.
            if (!common.isEmpty()) {
                String columns = TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + tableName + "\" (" + columns + ") SELECT " + columns + " FROM \"" + tempTableName + "\"");
            }
            db.execSQL("DROP TABLE \"" + tempTableName + "\"");
        }
    }

    private static boolean tableExists(Database db, String tableName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName});
            // Counts matching entries in sqlite_master; a missing row counts as false.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        Cursor cursor = null;
        try {
            // LIMIT 0 yields the column names without reading any rows.
            cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static void invokeStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            // Looks up a static method by name with (Database, boolean) parameters, declared on
            // that class itself; the null receiver works because the method is static.
            Method method = daoClass.getDeclaredMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (Exception e) {
            // Any failure, including a missing method or an exception inside it, becomes an
            // unchecked exception naming Class.method. This stops the migration partway through.
            throw new RuntimeException(daoClass.getSimpleName() + "." + name + " failed", e);
        }
    }
}
