/*
 * Holds three department values with the same accessor names and types as CompBean's DeptListBean,
 * but its DeptParentId and Deptid fields start with capitals, so code that matches by field name
 * rather than by getter sees different names.
 */
package com.altebex.main.activity.moduler.mine.modle;

public class CompPathBean {

    private String DeptParentId;
    private int Deptid;
    private String name;

    public String getDeptParentId() {
        return DeptParentId;
    }

    public void setDeptParentId(String DeptParentId) {
        this.DeptParentId = DeptParentId;
    }

    public int getDeptid() {
        return Deptid;
    }

    public void setDeptid(int Deptid) {
        this.Deptid = Deptid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
