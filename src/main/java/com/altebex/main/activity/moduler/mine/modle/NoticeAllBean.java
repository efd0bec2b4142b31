/*
 * A page of notices: BodyBean.result lists one ResultBean per notice with its id, title, content,
 * creation time, read flag and publisher, plus a local delete mark.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * One page of company notices.
 */
public class NoticeAllBean {

    public static class BodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private int noId;
            private String noTitle;
            private String noContent;
            private long noCreatedon;
            //0 未读 1 已读
            private int noIsRead;
            private String publishName;
            //本地勾选删除
            private boolean noIsdelete;

            public int getNoId() {
                return noId;
            }

            public String getNoTitle() {
                return noTitle;
            }

            public String getNoContent() {
                return noContent;
            }

            public long getNoCreatedon() {
                return noCreatedon;
            }

            public int getNoIsRead() {
                return noIsRead;
            }

            public String getPublishName() {
                return publishName;
            }

            /**
             * Defaults to false, so every notice starts unticked.
             */
            public boolean isNoIsdelete() {
                return noIsdelete;
            }

            public void setNoIsdelete(boolean noIsdelete) {
                this.noIsdelete = noIsdelete;
            }
        }
    }
}
