/*
 * Holds one nested ResultBean, reached through getResult, with an int coId and two String values.
 * The values change only through plain setters.
 */
package com.altebex.main.activity.moduler.home.model;

public class SecollectBean {

    /**
     * Null until setResult is called; inside ResultBean, coId defaults to 0, so an unset id reads
     * as 0.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int coId;
        private String chooseCategory;
        /**
         * A String, so callers compare its text; nothing here limits which values it takes.
         */
        private String helpDisplay;

        public int getCoId() {
            return coId;
        }

        public void setCoId(int coId) {
            this.coId = coId;
        }

        public String getChooseCategory() {
            return chooseCategory;
        }

        public void setChooseCategory(String chooseCategory) {
            this.chooseCategory = chooseCategory;
        }

        public String getHelpDisplay() {
            return helpDisplay;
        }

        public void setHelpDisplay(String helpDisplay) {
            this.helpDisplay = helpDisplay;
        }
    }
}
