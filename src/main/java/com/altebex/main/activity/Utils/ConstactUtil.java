/*
 * Reads each device contact, queried in localized display-name order, and returns a map from
 * display name to one phone number, or null when the contact has none.
 */
package com.altebex.main.activity.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.HashMap;
import java.util.Map;

public class ConstactUtil {
    public static Map<String,String> getAllCallRecords(Context context){
        Map<String, String> map = new HashMap<>();
        // 得到ContentResolver对象
        ContentResolver cr = context.getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(Contacts.CONTENT_URI, null, null, null,
                "display_name COLLATE LOCALIZED ASC");
        // On an empty contact list moveToFirst is false, so an empty map is returned.
        if (cursor.moveToFirst()) {
            do {
                // 取得联系人ID
                String contactId = cursor.getString(cursor
                        .getColumnIndex(Contacts._ID));
                // 取得联系人名字
                int nameFieldColumnIndex = cursor.getColumnIndex(Contacts.DISPLAY_NAME);
                String name = cursor.getString(nameFieldColumnIndex);// 获取联系人姓名
                String phone = null;
                // 是否有电话号码
                int phoneNumber = cursor.getInt(cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER));
                // Only contacts flagged as having a number cost a second query; the rest keep
                // phone null.
                if (phoneNumber > 0) {
                    // 获得联系人的电话号码
                    Cursor phones = cr.query(Phone.CONTENT_URI, null,
                            Phone.CONTACT_ID + " = " + contactId, null, null);
                    // Only the first phone row is read, so a contact with several numbers yields
                    // one.
                    if (phones.moveToFirst()){
                        phone = phones.getString(phones.getColumnIndex(Phone.NUMBER));// 获取联系人电话号码
                    }
                    phones.close();
                }
                // Duplicate names overwrite: two contacts named Ann leave only the later one's
                // number, and the HashMap drops the sorted order.
                map.put(name,phone);
                // 向下移动光标
            } while (cursor.moveToNext());
        }
        cursor.close();
        return map;
    }

}
