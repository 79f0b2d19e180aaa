/*
 * Inserts and lists rows of the range table through the shared database from DBHelper. Nothing
 * here updates or deletes a group.
 */
package com.zenmeza.ycoffdatetool.Bean;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 分组的新增与查询
 **/
public class RangeBeanSqlUtil {

    private static final RangeBeanSqlUtil mRangeBeanSqlUtil = new RangeBeanSqlUtil();

    public static RangeBeanSqlUtil getInstance() {
        return mRangeBeanSqlUtil;
    }

    public void add(RangeBean rangeBean) {
        ContentValues values = new ContentValues();
        values.put("rangeName", rangeBean.getRangeName());
        // Only the name is written, and the database assigns the id.
        DBHelper.getDb().insert("range", null, values);
    }

    public List<RangeBean> searchAll() {
        List<RangeBean> list = new ArrayList<>();
        // Ordered by id, so the list comes back in creation order.
        Cursor c = DBHelper.getDb().query("range", null, null, null, null, null, "id");
        while (c.moveToNext()) {
            // Reads by position, matching the id, rangeName column order declared in DBHelper.
            list.add(new RangeBean(c.getLong(0), c.getString(1)));
        }
        c.close();
        return list;
    }
}
