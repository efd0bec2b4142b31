/*
 * Carries the inputs for one payment request as int fields plus one String IP, each behind a plain
 * getter and setter. PayUtils reads only the recharge id and the custom price from it when it asks
 * the server for payment parameters.
 */
package com.altebex.main.activity.moduler.mine.pay;

/**
 * Nothing is checked or required. The numeric fields stay 0 and ip stays null until a setter is
 * called.
 */
public class PayBeforeBean{

    private int userid;

    private int money;

    private int isonline;

    private int payType;

    private int rechargeId;

    private int roundid;

    private int stairid;

    private int productid;

    private int couponID;

    private int customPrice;

    private String ip;

    private int isupgrade;

    private int count;

    private int ciud;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * Boxes the int field into an Integer. The same pattern holds for roundid, stairid and count,
     * so their getters never return null.
     */
    public Integer getIsonline() {
        return isonline;
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException. The
     * same holds for setRoundid, setStairid and setCount.
     */
    public void setIsonline(Integer isonline) {
        this.isonline = isonline;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(int rechargeId) {
        this.rechargeId = rechargeId;
    }

    public Integer getRoundid() {
        return roundid;
    }

    public void setRoundid(Integer roundid) {
        this.roundid = roundid;
    }

    public Integer getStairid() {
        return stairid;
    }

    public void setStairid(Integer stairid) {
        this.stairid = stairid;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public int getCouponID() {
        return couponID;
    }

    public void setCouponID(int couponID) {
        this.couponID = couponID;
    }

    public int getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(int customPrice) {
        this.customPrice = customPrice;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIsupgrade() {
        return isupgrade;
    }

    public void setIsupgrade(int isupgrade) {
        this.isupgrade = isupgrade;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int getCiud() {
        return ciud;
    }

    public void setCiud(int ciud) {
        this.ciud = ciud;
    }

}
