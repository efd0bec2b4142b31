/*
 * Holds one child entry's values in mutable fields, filled through the seven-argument constructor
 * and changed afterwards only through setters; CoursenewBean and CoursenewChildBean keep lists of
 * these as their children.
 */
package com.altebex.main.activity.moduler.course.model;

public class ChildrenBean {
    /**
     * chapterpartorder : 0
     * id : 1000017
     * isfree : 0
     * name : 第3课
     * orderid : 0
     * parentid : 1000005
     * partsize : 120671420
     */

    private int parentid;
    private int id;
    private int isfree;
    private String url;
    private String name;
    private int orderid;
    /**
     * An int, unlike the long partsize in CoursenewBean, so a child's size must fit within
     * 2147483647.
     */
    private int partsize;
    private boolean isCheck;//是否编辑了
    private boolean isCheckSave;//记录是否点中过
    private boolean isDBHave;//记录数据库是否有该数据
    /**
     * Not among the constructor arguments, so it starts false, as do the three flags above, until
     * setIsing is called.
     */
    private boolean ising;

    /**
     * The only constructor, so every instance must be given these seven values up front; there is
     * no no-argument constructor.
     */
    public ChildrenBean(int parentid, int id, int isfree, String url, String name, int orderid, int partsize) {
        this.parentid = parentid;
        this.id = id;
        this.isfree = isfree;
        this.url = url;
        this.name = name;
        this.orderid = orderid;
        this.partsize = partsize;
    }

    /**
     * The setters for the three flags drop the is prefix, so isCheck is set through setCheck,
     * isCheckSave through setCheckSave and isDBHave through setDBHave.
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

    public boolean isIsing() {
        return ising;
    }

    public void setIsing(boolean ising) {
        this.ising = ising;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public int getPartsize() {
        return partsize;
    }

    public void setPartsize(int partsize) {
        this.partsize = partsize;
    }
}
