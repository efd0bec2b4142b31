/*
 * Holds an order-list result as a mutable object tree: the outer object carries an int code, a
 * message string and a BodyBean; the BodyBean carries one ResultBean; the ResultBean carries
 * company values and a List of OrderListBean rows. Each accessor only reads or writes its own
 * field, with no validation, copying or derived values, so the tree is only as complete as whoever
 * fills it. Unset reference fields stay null and unset numbers stay 0, so a caller walking
 * getBody().getResult().getOrderList() has to check each step for null.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field at its default
 * until a setter runs.
 */
public class AllOrderListBean {

    /**
     * Stays null until setBody is called; nothing creates a BodyBean on demand.
     */
    private BodyBean body;
    /**
     * Defaults to 0 when never set, so a 0 from getCode cannot be told apart from a value that was
     * never filled in.
     */
    private int code;
    private String message;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created as new AllOrderListBean.BodyBean() with no outer
     * instance; CompBean also has a BodyBean, so code that uses both must qualify the name.
     */
    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Also static and sharing its simple name with the ResultBean classes in CompBean and
         * CompanyBean, so imports must pick the right outer class.
         */
        public static class ResultBean {

            /**
             * Plain int with no range check, so negative values are stored as given.
             */
            private int companyCoin;
            private String companyLogo;
            /**
             * Kept apart from each OrderListBean's own companyName; nothing copies one into the
             * other or keeps them equal.
             */
            private String companyName;
            /**
             * Null until set, which differs from an empty list: code that iterates it must check
             * for null first.
             */
            private List<OrderListBean> orderList;

            public int getCompanyCoin() {
                return companyCoin;
            }

            public void setCompanyCoin(int companyCoin) {
                this.companyCoin = companyCoin;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            /**
             * Returns the same List instance the setter stored, so adding or removing entries
             * through the returned list changes this bean's contents.
             */
            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            /**
             * Stores the caller's list reference as is, so later changes the caller makes to that
             * list show up here too.
             */
            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            /**
             * One row of orderList; its fields are independent, and nothing checks one against
             * another or computes a total, so any consistency between the numeric fields rests
             * with the code that sets them.
             */
            public static class OrderListBean {

                private int ciNum;
                private int ciSize;
                private int ciTime;
                private String ciVersion;
                /**
                 * Independent of ResultBean.companyName; the two can differ.
                 */
                private String companyName;
                private int courseType;
                /**
                 * Stored as a String while orCreatedon is a long; the bean converts neither into
                 * the other, so they can disagree.
                 */
                private String createdOn;
                /**
                 * Typed as Object, so any value is accepted; callers must test the runtime type
                 * with instanceof before casting.
                 */
                private Object enddate;
                private String memName;
                private int orAcceprice;
                private int orCoid;
                private int orCouponid;
                /**
                 * Held as a long, so values above Integer.MAX_VALUE (2147483647) fit here, unlike
                 * in the int fields around it.
                 */
                private long orCreatedon;
                private int orId;
                private int orMachinetype;
                private int orMemberid;
                private String orName;
                private int orNum;
                private String orPaylocalnum;
                /**
                 * A long like orCreatedon, so large values are kept without int overflow.
                 */
                private long orPaytime;
                private int orPaytype;
                private String orPlatformOrderNum;
                private int orProductid;
                private int orReceprice;
                /**
                 * Plain int with no enum or range check; any int, including values no caller
                 * expects, is stored as given.
                 */
                private int orState;
                /**
                 * Like orState, any int is accepted and nothing maps it to a fixed set of values.
                 */
                private int orType;
                private int paynum;
                private String productname;
                private String raName;
                private int raType;
                /**
                 * Object like enddate, so the same type check is needed before use.
                 */
                private Object startdate;
                /**
                 * Nothing multiplies this by orNum or compares it with the other price-like int
                 * fields; each is set on its own.
                 */
                private int unitPrice;
                private String userPhone;

                public int getCiNum() {
                    return ciNum;
                }

                public void setCiNum(int ciNum) {
                    this.ciNum = ciNum;
                }

                public int getCiSize() {
                    return ciSize;
                }

                public void setCiSize(int ciSize) {
                    this.ciSize = ciSize;
                }

                public int getCiTime() {
                    return ciTime;
                }

                public void setCiTime(int ciTime) {
                    this.ciTime = ciTime;
                }

                public String getCiVersion() {
                    return ciVersion;
                }

                public void setCiVersion(String ciVersion) {
                    this.ciVersion = ciVersion;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }

                public String getCreatedOn() {
                    return createdOn;
                }

                public void setCreatedOn(String createdOn) {
                    this.createdOn = createdOn;
                }

                /**
                 * A cast of the returned Object to the wrong type throws ClassCastException at the
                 * caller, not here.
                 */
                public Object getEnddate() {
                    return enddate;
                }

                public void setEnddate(Object enddate) {
                    this.enddate = enddate;
                }

                public String getMemName() {
                    return memName;
                }

                public void setMemName(String memName) {
                    this.memName = memName;
                }

                public int getOrAcceprice() {
                    return orAcceprice;
                }

                public void setOrAcceprice(int orAcceprice) {
                    this.orAcceprice = orAcceprice;
                }

                public int getOrCoid() {
                    return orCoid;
                }

                public void setOrCoid(int orCoid) {
                    this.orCoid = orCoid;
                }

                public int getOrCouponid() {
                    return orCouponid;
                }

                public void setOrCouponid(int orCouponid) {
                    this.orCouponid = orCouponid;
                }

                public long getOrCreatedon() {
                    return orCreatedon;
                }

                public void setOrCreatedon(long orCreatedon) {
                    this.orCreatedon = orCreatedon;
                }

                public int getOrId() {
                    return orId;
                }

                public void setOrId(int orId) {
                    this.orId = orId;
                }

                public int getOrMachinetype() {
                    return orMachinetype;
                }

                public void setOrMachinetype(int orMachinetype) {
                    this.orMachinetype = orMachinetype;
                }

                public int getOrMemberid() {
                    return orMemberid;
                }

                public void setOrMemberid(int orMemberid) {
                    this.orMemberid = orMemberid;
                }

                public String getOrName() {
                    return orName;
                }

                public void setOrName(String orName) {
                    this.orName = orName;
                }

                public int getOrNum() {
                    return orNum;
                }

                public void setOrNum(int orNum) {
                    this.orNum = orNum;
                }

                public String getOrPaylocalnum() {
                    return orPaylocalnum;
                }

                public void setOrPaylocalnum(String orPaylocalnum) {
                    this.orPaylocalnum = orPaylocalnum;
                }

                /**
                 * Returns 0 when never set, the same value an explicit setOrPaytime(0) would
                 * leave.
                 */
                public long getOrPaytime() {
                    return orPaytime;
                }

                public void setOrPaytime(long orPaytime) {
                    this.orPaytime = orPaytime;
                }

                public int getOrPaytype() {
                    return orPaytype;
                }

                public void setOrPaytype(int orPaytype) {
                    this.orPaytype = orPaytype;
                }

                public String getOrPlatformOrderNum() {
                    return orPlatformOrderNum;
                }

                public void setOrPlatformOrderNum(String orPlatformOrderNum) {
                    this.orPlatformOrderNum = orPlatformOrderNum;
                }

                public int getOrProductid() {
                    return orProductid;
                }

                public void setOrProductid(int orProductid) {
                    this.orProductid = orProductid;
                }

                public int getOrReceprice() {
                    return orReceprice;
                }

                public void setOrReceprice(int orReceprice) {
                    this.orReceprice = orReceprice;
                }

                public int getOrState() {
                    return orState;
                }

                public void setOrState(int orState) {
                    this.orState = orState;
                }

                public int getOrType() {
                    return orType;
                }

                public void setOrType(int orType) {
                    this.orType = orType;
                }

                public int getPaynum() {
                    return paynum;
                }

                public void setPaynum(int paynum) {
                    this.paynum = paynum;
                }

                public String getProductname() {
                    return productname;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
                }

                public String getRaName() {
                    return raName;
                }

                public void setRaName(String raName) {
                    this.raName = raName;
                }

                public int getRaType() {
                    return raType;
                }

                public void setRaType(int raType) {
                    this.raType = raType;
                }

                /**
                 * Returns whatever object was stored, or null if setStartdate was never called.
                 */
                public Object getStartdate() {
                    return startdate;
                }

                public void setStartdate(Object startdate) {
                    this.startdate = startdate;
                }

                public int getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(int unitPrice) {
                    this.unitPrice = unitPrice;
                }

                public String getUserPhone() {
                    return userPhone;
                }

                public void setUserPhone(String userPhone) {
                    this.userPhone = userPhone;
                }
            }
        }
    }
}
