/*
 * Holds values in three nested levels: BodyBean wraps ResultBean, which carries the two counts and
 * a list of ListBean entries, one per person with an id, a name and a head picture. All of the
 * beans only store what their setters are given, with no checks, so a missing list stays null and
 * missing counts stay 0.
 */
package com.altebex.main.activity.moduler.course.model;

import java.util.List;

/**
 * Who watched (commented) and who did not: list holds the people of the asked state, num and
 * unNum the counts of both states.
 */
public class WatchBean {

    /**
     * WatchBean itself declares no fields, so all the data sits in this static nested class and
     * below.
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

            private int num;
            private int unNum;
            /**
             * Null when nothing set it; callers must check before iterating.
             */
            private List<ListBean> list;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getUnNum() {
                return unNum;
            }

            public void setUnNum(int unNum) {
                this.unNum = unNum;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One person of the list; meId stays 0 and the strings stay null unless set.
             */
            public static class ListBean {

                private int meId;
                private String meName;
                private String headPic;

                public int getMeId() {
                    return meId;
                }

                public void setMeId(int meId) {
                    this.meId = meId;
                }

                public String getMeName() {
                    return meName;
                }

                public void setMeName(String meName) {
                    this.meName = meName;
                }

                public String getHeadPic() {
                    return headPic;
                }

                public void setHeadPic(String headPic) {
                    this.headPic = headPic;
                }
            }
        }
    }
}
