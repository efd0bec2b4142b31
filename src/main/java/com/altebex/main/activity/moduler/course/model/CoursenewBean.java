/*
 * Holds one parent entry and its list of ChildrenBean children, with an empty constructor and a
 * seven-argument constructor that fills everything except partsize, sectionId and courseId. The
 * list is stored by reference, so changes a caller makes to it after passing it in show through
 * getChildren.
 */
package com.altebex.main.activity.moduler.course.model;

import java.util.List;

public class CoursenewBean {

    /**
     * chapterpartorder : 0
     * id : 1000005
     * isfree : 0
     * name : 现代数字化模具设计技术(UG)
     * orderid : 0
     * parentid : 1000000
     * partsize : 0
     * url :
     */

    private int parentid;
    private int id;
    private int isfree;
    private String url;
    private String name;
    private int orderid;
    /**
     * A long, unlike the int partsize in ChildrenBean; it stays 0 after either constructor until
     * setPartsize is called.
     */
    private long partsize;
    /**
     * Capitalised field name; it is null after the empty constructor and otherwise holds whatever
     * list, possibly null, the other constructor receives.
     */
    private List<ChildrenBean> Children;
    private String sectionId;
    private String courseId;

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

    public List<ChildrenBean> getChildren() {
        return Children;
    }

    public void setChildren(List<ChildrenBean> children) {
        Children = children;
    }

    public long getPartsize() {
        return partsize;
    }

    public void setPartsize(long partsize) {
        this.partsize = partsize;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public CoursenewBean() {
    }

    /**
     * Assigns Children without this. because the parameter name differs from the field in case.
     */
    public CoursenewBean(int parentid, int id, int isfree, String url, String name, int orderid, List<ChildrenBean> children) {
        this.parentid = parentid;
        this.id = id;
        this.isfree = isfree;
        this.url = url;
        this.name = name;
        this.orderid = orderid;
        Children = children;
    }
}
