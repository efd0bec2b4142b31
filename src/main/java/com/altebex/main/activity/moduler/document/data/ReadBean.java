package com.altebex.main.activity.moduler.document.data;

import java.util.List;

/**
 * Who has and who has not previewed a file: readed and unreaded, each a name and a head picture.
 */
public class ReadBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ReadedBean> readed;
        private List<UnreadedBean> unreaded;

        public List<ReadedBean> getReaded() {
            return readed;
        }

        public void setReaded(List<ReadedBean> readed) {
            this.readed = readed;
        }

        public List<UnreadedBean> getUnreaded() {
            return unreaded;
        }

        public void setUnreaded(List<UnreadedBean> unreaded) {
            this.unreaded = unreaded;
        }

        public static class ReadedBean {

            private String name;
            private String headUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }
        }

        /**
         * A member who has not previewed the file yet: the same name and head picture as ReadedBean.
         */
        public static class UnreadedBean extends ReadedBean {
        }
    }
}
