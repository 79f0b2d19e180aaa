/*
 * Carries one reminder row between the remind table and the screens. RemindBeanSqlUtil builds it
 * from a cursor and writes it back with a replace keyed by remindID. AlarmUtil derives the firing
 * time from its beforeType and remindTime fields. Date fields hold text in the TimeUtils
 * "yyyy年MM月dd日" format; the matching millisecond fields hold that date's local midnight. No setter
 * exists for id or remindID, so a reminder's identity is fixed once it is built.
 */
package com.zenmeza.ycoffdatetool.Bean;

/**
 * @描述 一条过期提醒；detail 保存所属分组的名称，timeStart、timeEnd 为毫秒时间
 **/
public class RemindBean {
    /**
     * Database row id. It is not written by add, so it is assigned by AUTOINCREMENT.
     */
    private Long id;
    /**
     * Key that add replaces on and that lookups and deletes match. Notifications derive their int
     * ID from its hash.
     */
    private String remindID;
    private String remindName;
    private String detail;
    private String dateStart;
    /**
     * End date as text. AlarmUtil parses it to count days back from it.
     */
    private String dateEnd;
    private long timeStart;
    private long timeEnd;
    private String img;
    /**
     * Stored and read back unchanged. No shown code here sorts by it.
     */
    private int sort;
    /**
     * Stored as 0 or 1. updaNoticList shows a notification only while it is true.
     */
    private boolean isNotic;
    private boolean isFloat;
    /**
     * Holds a BeforeTypeEnum constant name.
     */
    private String beforeType;
    /**
     * A day count read only when beforeType is dayuser.
     */
    private int beforeTypeValue;
    /**
     * Holds a RemindTimeEnum constant name.
     */
    private String remindTime;
    /**
     * "HH:mm" text, such as "18:05", used only when remindTime is timeuser.
     */
    private String remindTimeValue;
    /**
     * Holds a RemindTipEnum constant name.
     */
    private String remindTip;
    private boolean hasRemind;

    /**
     * Parameter order matches the column order used in RemindBeanSqlUtil.search.
     */
    public RemindBean(Long id, String remindID, String remindName, String detail, String dateStart, String dateEnd, long timeStart, long timeEnd, String img, int sort, boolean isNotic, boolean isFloat, String beforeType, int beforeTypeValue, String remindTime, String remindTimeValue, String remindTip, boolean hasRemind) {
        this.id = id;
        this.remindID = remindID;
        this.remindName = remindName;
        this.detail = detail;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.img = img;
        this.sort = sort;
        this.isNotic = isNotic;
        this.isFloat = isFloat;
        this.beforeType = beforeType;
        this.beforeTypeValue = beforeTypeValue;
        this.remindTime = remindTime;
        this.remindTimeValue = remindTimeValue;
        this.remindTip = remindTip;
        this.hasRemind = hasRemind;
    }

    public String getRemindID() {
        return remindID;
    }

    public String getRemindName() {
        return remindName;
    }

    public String getDetail() {
        return detail;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public String getImg() {
        return img;
    }

    public int getSort() {
        return sort;
    }

    public boolean getIsNotic() {
        return isNotic;
    }

    public boolean getIsFloat() {
        return isFloat;
    }

    public String getBeforeType() {
        return beforeType;
    }

    public int getBeforeTypeValue() {
        return beforeTypeValue;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getRemindTimeValue() {
        return remindTimeValue;
    }

    public String getRemindTip() {
        return remindTip;
    }

    public boolean getHasRemind() {
        return hasRemind;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setIsNotic(boolean isNotic) {
        this.isNotic = isNotic;
    }

    public void setIsFloat(boolean isFloat) {
        this.isFloat = isFloat;
    }

    public void setBeforeType(String beforeType) {
        this.beforeType = beforeType;
    }

    public void setBeforeTypeValue(int beforeTypeValue) {
        this.beforeTypeValue = beforeTypeValue;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindTimeValue(String remindTimeValue) {
        this.remindTimeValue = remindTimeValue;
    }

    public void setRemindTip(String remindTip) {
        this.remindTip = remindTip;
    }

    public void setHasRemind(boolean hasRemind) {
        this.hasRemind = hasRemind;
    }
}
