/*
 * The credit ranking: result gives the member's own name, place (ordernum), score and head
 * picture, then orderList with one entry per ranked person.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * Credit ranking: the member's own place and score, then one page of the list.
 */
public class OrderBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String sname;
        /**
         * The member's place is a plain int and stays 0 when unset.
         */
        private int ordernum;
        private int score;
        private String headPic;
        /**
         * Inside ResultBean, the name OrderListBean means the nested class below, which hides the
         * package's top-level OrderListBean of course orders.
         */
        private List<OrderListBean> orderList;

        public String getSname() {
            return sname;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public int getScore() {
            return score;
        }

        public String getHeadPic() {
            return headPic;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {

            private String headPic;
            private int score;
            private String sname;

            public String getHeadPic() {
                return headPic;
            }

            public int getScore() {
                return score;
            }

            public String getSname() {
                return sname;
            }
        }
    }
}
