/*
 * Response model for the dictionary lookup that ChooseIndystryPresenter requests through
 * getdiction. It holds a list of top-level entries, and each entry carries a description, an int
 * value, a string value, a parent id and a list of child entries. Child entries have the same four
 * fields, but their own child list is untyped. Members are plain getters and setters with no
 * checks.
 */
package com.altebex.main.activity.moduler.log.modle;

import java.util.List;

public class ChooseBena {

    /**
     * Stays null until setResult is called.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One top-level entry. Its children, not the entry itself, are what MyIndustryAdapter
     * displays.
     */
    public static class ResultBean {

        private String Description;
        private int DictionaryValue;
        private String DictionaryValueChar;
        private String ParentID;
        /**
         * Child entries. The adapter shows each child's Description as the row label and passes
         * its DictionaryValueChar to its click listener.
         */
        private List<DictionarysBean> Dictionarys;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getDictionaryValue() {
            return DictionaryValue;
        }

        public void setDictionaryValue(int DictionaryValue) {
            this.DictionaryValue = DictionaryValue;
        }

        public String getDictionaryValueChar() {
            return DictionaryValueChar;
        }

        public void setDictionaryValueChar(String DictionaryValueChar) {
            this.DictionaryValueChar = DictionaryValueChar;
        }

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        public List<DictionarysBean> getDictionarys() {
            return Dictionarys;
        }

        public void setDictionarys(List<DictionarysBean> Dictionarys) {
            this.Dictionarys = Dictionarys;
        }

        /**
         * A child entry with the same fields as ResultBean except for the element type of its own
         * child list.
         */
        public static class DictionarysBean {

            private String Description;
            private int DictionaryValue;
            private String DictionaryValueChar;
            private String ParentID;
            /**
             * The element type is left open, so callers reading this list get untyped elements.
             */
            private List<?> Dictionarys;

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getDictionaryValue() {
                return DictionaryValue;
            }

            public void setDictionaryValue(int DictionaryValue) {
                this.DictionaryValue = DictionaryValue;
            }

            public String getDictionaryValueChar() {
                return DictionaryValueChar;
            }

            public void setDictionaryValueChar(String DictionaryValueChar) {
                this.DictionaryValueChar = DictionaryValueChar;
            }

            public String getParentID() {
                return ParentID;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public List<?> getDictionarys() {
                return Dictionarys;
            }

            public void setDictionarys(List<?> Dictionarys) {
                this.Dictionarys = Dictionarys;
            }
        }
    }
}
