/*
 * Opens the greenDAO database through DaoMaster.OpenHelper. On a schema version change, onUpgrade
 * hands the database and the CourseDBBeanDao and CourseSectionDBBeanDao classes to the
 * MigrationHelper singleton.
 */
package com.altebex.main.activity.moduler.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        MigrationHelper.getInstance().migrate(db, CourseDBBeanDao.class,CourseSectionDBBeanDao.class);

    }
}
