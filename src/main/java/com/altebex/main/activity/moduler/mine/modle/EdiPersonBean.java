/*
 * One member's profile as received: BodyBean wraps a ResultBean whose fields have getters only.
 * Each DeptInfoBean entry in deptInfo pairs a department with a post and can be changed through
 * setters.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * A member's profile with the departments and posts the member belongs to.
 */
public class EdiPersonBean {

    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        /**
         * Its fields have no setters, so from outside the class they can only be filled by
         * reflection.
         */
        public static class ResultBean {

            private int memberId;
            /**
             * memberState and sex are raw int codes; nothing here maps them to meanings.
             */
            private int memberState;
            private String name;
            private String phone;
            private int sex;
            private String userHeadPic;
            private String email;
            private String addr;
            /**
             * birthday and joinDay stay as the text received; this class does no date parsing.
             */
            private String birthday;
            private String intro;
            private String joinDay;
            /**
             * A single role per member: one int id and its name.
             */
            private int roleId;
            private String roleName;
            /**
             * Stays null unless filled, like every object field here; an empty list means there
             * are no department rows.
             */
            private List<DeptInfoBean> deptInfo;

            public int getMemberId() {
                return memberId;
            }

            public int getMemberState() {
                return memberState;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getSex() {
                return sex;
            }

            public String getUserHeadPic() {
                return userHeadPic;
            }

            public String getEmail() {
                return email;
            }

            public String getAddr() {
                return addr;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getIntro() {
                return intro;
            }

            public String getJoinDay() {
                return joinDay;
            }

            public int getRoleId() {
                return roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public List<DeptInfoBean> getDeptInfo() {
                return deptInfo;
            }

            /**
             * Unlike ResultBean, this class has setters, so a department and post pair can be
             * built or changed locally.
             */
            public static class DeptInfoBean {

                /**
                 * deptId and postId are ints and stay 0 when unset.
                 */
                private int deptId;
                private String deptName;
                private int postId;
                private String postName;

                public int getDeptId() {
                    return deptId;
                }

                public void setDeptId(int deptId) {
                    this.deptId = deptId;
                }

                public String getDeptName() {
                    return deptName;
                }

                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                }

                public int getPostId() {
                    return postId;
                }

                public void setPostId(int postId) {
                    this.postId = postId;
                }

                public String getPostName() {
                    return postName;
                }

                public void setPostName(String postName) {
                    this.postName = postName;
                }
            }
        }
    }
}
