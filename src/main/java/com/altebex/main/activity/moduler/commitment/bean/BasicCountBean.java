package com.altebex.main.activity.moduler.commitment.bean;

/**
 * Counts of the commitments the member started and the ones linked to the member.
 */
public class BasicCountBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        //我发起的
        private int found;
        //我关联的
        private int relation;

        public int getFound() {
            return found;
        }

        public int getRelation() {
            return relation;
        }
    }
}
