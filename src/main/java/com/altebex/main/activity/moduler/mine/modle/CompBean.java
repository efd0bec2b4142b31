/*
 * Holds a company's department list as a mutable tree: the outer object carries code, message and
 * a BodyBean, the BodyBean one ResultBean, and the ResultBean a companyName and a List of
 * DeptListBean entries. Accessors only read or write one field each, so nothing here orders,
 * groups or links the departments. Unset fields stay null, 0 or false.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

public class CompBean {

    private BodyBean body;
    /**
     * Defaults to 0 if never set, indistinguishable from a received 0.
     */
    private int code;
    private String message;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Shares its simple name with AllOrderListBean.BodyBean; qualify it when both are in scope.
     */
    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            private String companyName;
            /**
             * Null until set; the getter hands back the stored list itself, so changes through it
             * alter this bean.
             */
            private List<DeptListBean> deptList;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public List<DeptListBean> getDeptList() {
                return deptList;
            }

            public void setDeptList(List<DeptListBean> deptList) {
                this.deptList = deptList;
            }

            /**
             * Static nested class, usable as CompBean.BodyBean.ResultBean.DeptListBean without any
             * outer instance.
             */
            public static class DeptListBean {

                /**
                 * A String while deptid is an int, so comparing the two takes a conversion by the
                 * caller.
                 */
                private String deptParentId;
                private int deptid;
                /**
                 * An int, not a boolean, so any int value is accepted.
                 */
                private int isHave;
                /**
                 * Defaults to false; its getter follows the boolean is-prefix form and is named
                 * isIschoose.
                 */
                private boolean ischoose;
                private String name;
                private int number;

                public String getDeptParentId() {
                    return deptParentId;
                }

                public void setDeptParentId(String deptParentId) {
                    this.deptParentId = deptParentId;
                }

                public int getDeptid() {
                    return deptid;
                }

                public void setDeptid(int deptid) {
                    this.deptid = deptid;
                }

                public int getIsHave() {
                    return isHave;
                }

                public void setIsHave(int isHave) {
                    this.isHave = isHave;
                }

                public boolean isIschoose() {
                    return ischoose;
                }

                public void setIschoose(boolean ischoose) {
                    this.ischoose = ischoose;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }
            }
        }
    }
}
