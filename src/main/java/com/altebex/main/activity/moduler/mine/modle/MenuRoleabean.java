/*
 * Tells which management menus the member's role may open: BodyBean.result holds one boolean per
 * menu, each read through its isX getter.
 */
package com.altebex.main.activity.moduler.mine.modle;

/**
 * Which company management menus the member's role may open.
 */
public class MenuRoleabean {

    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * A flag that is never set keeps Java's default of false, so that menu counts as
             * closed to the role.
             */
            private boolean info;
            private boolean notice;
            private boolean structure;
            private boolean video;
            private boolean audio;
            private boolean train;

            public boolean isInfo() {
                return info;
            }

            public boolean isNotice() {
                return notice;
            }

            public boolean isStructure() {
                return structure;
            }

            public boolean isVideo() {
                return video;
            }

            public boolean isAudio() {
                return audio;
            }

            public boolean isTrain() {
                return train;
            }
        }
    }
}
