/*
 * Holds one record as plain mutable fields with a getter and setter for each, plus three local
 * boolean flags next to the record data; there is no logic, so every value is whatever a caller or
 * deserializer last set, starting at Java defaults (0, false, null) through the implicit
 * no-argument constructor.
 */
package com.altebex.main.activity.moduler.course.model;

public class Children2Bean {
    /**
     * chapterpartorder : 0
     * children : null
     * classid : 1000000
     * createby : 10000043
     * createon : 1452321177159
     * id : 1000000
     * isfree : 0
     * isdelete : false
     * ising : false
     * isuse : false
     * name : [CNC教程]01数控加工概述及基础理论
     * parentid : 0
     * partduration : 0
     * partsize : 35052221
     * typeName : null
     * watchPercentage : null
     * watchTime : null
     */

    private int chapterpartorder;
    /**
     * Typed as Object, so any value or null can be stored here; callers must check or cast the
     * runtime type before use, and the same holds for typeName, watchPercentage and watchTime.
     */
    private Object children;
    private int classid;
    private int createby;
    /**
     * Kept as a long rather than an int, unlike the other numeric fields, so values beyond the int
     * range are stored without truncation.
     */
    private long createon;
    private int id;
    private int isfree;
    private boolean isdelete;
    private boolean ising;
    private boolean isuse;
    private String name;
    private int parentid;
    private int partduration;
    /**
     * An int, so it holds values up to 2147483647 and a larger value cannot be represented here,
     * whereas CoursenewBean keeps its partsize as a long.
     */
    private int partsize;
    private Object typeName;
    private String url;
    private Object watchPercentage;
    private Object watchTime;
    private boolean isCheck;//是否编辑了
    private boolean isCheckSave;//记录是否点中过
    private boolean isDBHave;//记录数据库是否有该数据

    /**
     * Accessor pair for the isCheck flag; the setter drops the field's is prefix, so it is
     * setCheck(), and the same pattern gives setCheckSave and setDBHave for the other two flags.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheckSave() {
        return isCheckSave;
    }

    public void setCheckSave(boolean checkSave) {
        isCheckSave = checkSave;
    }

    public boolean isDBHave() {
        return isDBHave;
    }

    public void setDBHave(boolean DBHave) {
        isDBHave = DBHave;
    }

    public int getChapterpartorder() {
        return chapterpartorder;
    }

    public void setChapterpartorder(int chapterpartorder) {
        this.chapterpartorder = chapterpartorder;
    }

    public Object getChildren() {
        return children;
    }

    public void setChildren(Object children) {
        this.children = children;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getCreateby() {
        return createby;
    }

    public void setCreateby(int createby) {
        this.createby = createby;
    }

    public long getCreateon() {
        return createon;
    }

    public void setCreateon(long createon) {
        this.createon = createon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    /**
     * Getter for isdelete; boolean getters in this class put is before the full field name, giving
     * isIsdelete, isIsing and isIsuse, so renaming a field also changes the method name callers
     * use.
     */
    public boolean isIsdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public boolean isIsing() {
        return ising;
    }

    public void setIsing(boolean ising) {
        this.ising = ising;
    }

    public boolean isIsuse() {
        return isuse;
    }

    public void setIsuse(boolean isuse) {
        this.isuse = isuse;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getPartduration() {
        return partduration;
    }

    public void setPartduration(int partduration) {
        this.partduration = partduration;
    }

    public int getPartsize() {
        return partsize;
    }

    public void setPartsize(int partsize) {
        this.partsize = partsize;
    }

    public Object getTypeName() {
        return typeName;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getWatchPercentage() {
        return watchPercentage;
    }

    public void setWatchPercentage(Object watchPercentage) {
        this.watchPercentage = watchPercentage;
    }

    public Object getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(Object watchTime) {
        this.watchTime = watchTime;
    }
}
