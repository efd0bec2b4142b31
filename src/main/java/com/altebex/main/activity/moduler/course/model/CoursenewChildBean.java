/*
 * Holds the same parent-and-children shape as CoursenewBean but implements Serializable and has
 * neither a partsize field nor a no-argument constructor, so every instance comes from the
 * seven-argument constructor.
 */
package com.altebex.main.activity.moduler.course.model;

import java.io.Serializable;
import java.util.List;

public class CoursenewChildBean implements Serializable {
    private int parentid;
    private int id;
    private int isfree;
    private String url;
    private String name;
    private int orderid;
    /**
     * Stored by reference from the constructor or setter, so later changes to the passed list are
     * visible through getChildren.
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

    /**
     * sectionId and courseId are not parameters and stay null until setSectionId and setCourseId
     * are called; Children is assigned without this. because its name differs from the parameter
     * in case.
     */
    public CoursenewChildBean(int parentid, int id, int isfree, String url, String name, int orderid, List<ChildrenBean> children) {
        this.parentid = parentid;
        this.id = id;
        this.isfree = isfree;
        this.url = url;
        this.name = name;
        this.orderid = orderid;
        Children = children;
    }
}
