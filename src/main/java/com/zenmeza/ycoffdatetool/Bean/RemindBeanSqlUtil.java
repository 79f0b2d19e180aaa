/*
 * Stores reminders in the remind table of the shared DBHelper database and reads them back as
 * RemindBean objects. Every read goes through search, which runs one query ordered by id and maps
 * each row column by column. add writes every field except id.
 */
package com.zenmeza.ycoffdatetool.Bean;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 提醒的增删查；add 按 remindID 新增或覆盖
 **/
public class RemindBeanSqlUtil {

    private static final RemindBeanSqlUtil mRemindBeanSqlUtil = new RemindBeanSqlUtil();

    public static RemindBeanSqlUtil getInstance() {
        return mRemindBeanSqlUtil;
    }

    /**
     * replace is SQLite INSERT OR REPLACE: if the new row breaks a uniqueness constraint, the
     * conflicting row is deleted and this one is inserted. Otherwise a new row is added.
     */
    public void add(RemindBean remindBean) {
        ContentValues values = new ContentValues();
        values.put("remindID", remindBean.getRemindID());
        values.put("remindName", remindBean.getRemindName());
        values.put("detail", remindBean.getDetail());
        values.put("dateStart", remindBean.getDateStart());
        values.put("dateEnd", remindBean.getDateEnd());
        values.put("timeStart", remindBean.getTimeStart());
        values.put("timeEnd", remindBean.getTimeEnd());
        values.put("img", remindBean.getImg());
        values.put("sort", remindBean.getSort());
        // Booleans are stored as 1 or 0, and search reads a value back as true only when it is 1.
        values.put("isNotic", remindBean.getIsNotic());
        values.put("isFloat", remindBean.getIsFloat());
        values.put("beforeType", remindBean.getBeforeType());
        values.put("beforeTypeValue", remindBean.getBeforeTypeValue());
        values.put("remindTime", remindBean.getRemindTime());
        values.put("remindTimeValue", remindBean.getRemindTimeValue());
        values.put("remindTip", remindBean.getRemindTip());
        values.put("hasRemind", remindBean.getHasRemind());
        DBHelper.getDb().replace("remind", null, values);
    }

    /**
     * A null ID returns null without running a query. Otherwise the first match in id order is
     * returned, or null if there is none.
     */
    public RemindBean searchByID(String remindID) {
        if (remindID == null) {
            return null;
        }
        List<RemindBean> list = search("remindID = ?", remindID);
        return list.size() > 0 ? list.get(0) : null;
    }

    public List<RemindBean> searchAll() {
        return search(null);
    }

    /**
     * The group name is kept in the detail column, the fourth constructor argument, so a group's
     * reminders are found by an exact match on detail.
     */
    public List<RemindBean> searchAllByRangeName(String rangeName) {
        return search("detail = ?", rangeName);
    }

    /**
     * Deleting an ID that has no row changes nothing.
     */
    public void delByID(String remindID) {
        DBHelper.getDb().delete("remind", "remindID = ?", new String[]{remindID});
    }

    private List<RemindBean> search(String selection, String... args) {
        List<RemindBean> list = new ArrayList<>();
        // Passing null for the columns returns every column. A null selection with the empty args
        // array that searchAll passes returns all rows.
        Cursor c = DBHelper.getDb().query("remind", null, selection, args, null, null, "id");
        while (c.moveToNext()) {
            list.add(new RemindBean(c.getLong(c.getColumnIndex("id")), c.getString(c.getColumnIndex("remindID")),
                    c.getString(c.getColumnIndex("remindName")), c.getString(c.getColumnIndex("detail")),
                    c.getString(c.getColumnIndex("dateStart")), c.getString(c.getColumnIndex("dateEnd")),
                    c.getLong(c.getColumnIndex("timeStart")), c.getLong(c.getColumnIndex("timeEnd")),
                    c.getString(c.getColumnIndex("img")), c.getInt(c.getColumnIndex("sort")),
                    c.getInt(c.getColumnIndex("isNotic")) == 1, c.getInt(c.getColumnIndex("isFloat")) == 1,
                    c.getString(c.getColumnIndex("beforeType")), c.getInt(c.getColumnIndex("beforeTypeValue")),
                    c.getString(c.getColumnIndex("remindTime")), c.getString(c.getColumnIndex("remindTimeValue")),
                    c.getString(c.getColumnIndex("remindTip")), c.getInt(c.getColumnIndex("hasRemind")) == 1));
        }
        c.close();
        return list;
    }
}
