/*
 * Lists the company's posts as BodyBean.result, each entry a read-only id and name pair.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * The company's posts.
 */
public class ZYbean {

    public static class BodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * An int, so an entry whose id was never set reads as 0 rather than null.
             */
            private int PO_ID;
            private String PO_Name;

            public int getPO_ID() {
                return PO_ID;
            }

            public String getPO_Name() {
                return PO_Name;
            }
        }
    }
}
