/*
 * Holds one selectable item: an int image value, a title, an int id, and a selection flag read by
 * isSelect and written by setSelect.
 */
package com.altebex.main.activity.moduler.home.model;

/**
 * 选择课程
 */

public class SelectCourseBean {
    private int imgResour;//头像Icon
    private String titleName;//头像标题
    private int selectCourseid;//课程分类的ID
    /**
     * Package-private, unlike the other fields, so classes in this package can read or change it
     * without the accessors. It defaults to false.
     */
    boolean isSelect;

    public int getImgResour() {
        return imgResour;
    }

    public void setImgResour(int imgResour) {
        this.imgResour = imgResour;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getSelectCourseid() {
        return selectCourseid;
    }

    public void setSelectCourseid(int selectCourseid) {
        this.selectCourseid = selectCourseid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
