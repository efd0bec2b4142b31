/*
 * Holds a reply made of an int code, a String message and a body that wraps one result record of
 * 47 fields, one of them a list of banner entries. Data goes in only through setters and comes out
 * unchanged through getters; no method computes, validates or converts a value, and the nested
 * classes share no state. Reading a record field takes getBody(), then getResult(), then that
 * field's getter, and each step returns null until the matching setter has run.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * Nothing here links code, message and body, so a caller must decide for itself when body is worth
 * reading. No equals or hashCode is overridden, so two envelopes with equal contents are still
 * unequal under equals.
 */
public class CompanyBeantwo {

    /**
     * Null until setBody runs; getBody hands back this same object, so changes made through it are
     * seen here too.
     */
    private BodyBean body;
    /**
     * An int field starts at 0, so an envelope whose code was never set looks the same as one
     * whose code was set to 0.
     */
    private int code;
    private String message;

    /**
     * Returns the stored reference and can return null, so a chain such as getBody().getResult()
     * throws NullPointerException when body is unset.
     */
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
     * Static nested, so an instance can be built without an outer CompanyBeantwo. It holds a
     * single ResultBean, while LiShiBean's body holds a list.
     */
    public static class BodyBean {

        /**
         * Null until setResult runs; the getter hands back this same object.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * A flat record whose setters take any value. For example, isPastDue may be 1 while
         * coResidueDate is 30, because no method compares the two.
         */
        public static class ResultBean {

            private String roleName;
            private int coId;
            /**
             * Kept as an int, not a boolean, as are isSuperRole, isPastDue, isAdministrator and
             * isAuditing. Any int value is stored, and the class gives no meaning to 0, 1 or other
             * values.
             */
            private int isMainCoid;
            private String coName;
            private int coContactsid;
            private int coVersion;
            /**
             * Typed as Object, like the other Object fields below, so any value fits. A reader
             * must test it with instanceof before casting, or a wrong guess throws
             * ClassCastException.
             */
            private Object coProvince;
            private Object coCity;
            private Object coDistrict;
            private Object coAddress;
            private Object coLicence;
            private int isSuperRole;
            private int coResidueDate;
            private int isPastDue;
            private int coUseDate;
            private int isAdministrator;
            /**
             * A boolean starts as false, so a record never set reads as not frozen through
             * isCfIsfreeze.
             */
            private boolean cfIsfreeze;
            private int isAuditing;
            private String administratorName;
            private int administratorId;
            private String administratorPhone;
            /**
             * The long auditCreated and the String auditCreatedOn are filled separately; no code
             * derives one from the other or keeps them in step.
             */
            private long auditCreated;
            private String auditCreatedOn;
            private String caMsg;
            private boolean coIsdelete;
            private String coLogo;
            private int coSize;
            private int meMemberstate;
            /**
             * An Object like the location fields above, so memberinfo carries no known shape;
             * meMemberstate next to it is a separate int that nothing ties to it.
             */
            private Object memberinfo;
            private String coSname;
            private Object coCode;
            private Object coPhone;
            private Object coCorporationname;
            private Object coCorporationcode;
            private Object coCorporationphoto;
            private Object coCorporationfrontphoto;
            private Object coCorporationbackphoto;
            /**
             * Both long values stay 0 until set, and no method turns them into dates, compares
             * them or relates them to coUseDate or coResidueDate.
             */
            private long coCreatedon;
            private long coStopdate;
            private int coNumberofpeople;
            private String coWebUrl;
            private String coOneindustry;
            private String coTwoindustry;
            private String userPhone;
            private String userName;
            private String versionName;
            /**
             * Null until setBannerPics runs. A null list and an empty list stay distinct, so a
             * caller that loops over it must check for null first.
             */
            private List<BannerPicsBean> bannerPics;

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public int getCoId() {
                return coId;
            }

            public void setCoId(int coId) {
                this.coId = coId;
            }

            public int getIsMainCoid() {
                return isMainCoid;
            }

            public void setIsMainCoid(int isMainCoid) {
                this.isMainCoid = isMainCoid;
            }

            public String getCoName() {
                return coName;
            }

            public void setCoName(String coName) {
                this.coName = coName;
            }

            public int getCoContactsid() {
                return coContactsid;
            }

            public void setCoContactsid(int coContactsid) {
                this.coContactsid = coContactsid;
            }

            public int getCoVersion() {
                return coVersion;
            }

            public void setCoVersion(int coVersion) {
                this.coVersion = coVersion;
            }

            /**
             * Hands back whatever Object was stored, with no cast; the caller picks the type.
             */
            public Object getCoProvince() {
                return coProvince;
            }

            public void setCoProvince(Object coProvince) {
                this.coProvince = coProvince;
            }

            public Object getCoCity() {
                return coCity;
            }

            public void setCoCity(Object coCity) {
                this.coCity = coCity;
            }

            public Object getCoDistrict() {
                return coDistrict;
            }

            public void setCoDistrict(Object coDistrict) {
                this.coDistrict = coDistrict;
            }

            public Object getCoAddress() {
                return coAddress;
            }

            public void setCoAddress(Object coAddress) {
                this.coAddress = coAddress;
            }

            public Object getCoLicence() {
                return coLicence;
            }

            public void setCoLicence(Object coLicence) {
                this.coLicence = coLicence;
            }

            public int getIsSuperRole() {
                return isSuperRole;
            }

            public void setIsSuperRole(int isSuperRole) {
                this.isSuperRole = isSuperRole;
            }

            public int getCoResidueDate() {
                return coResidueDate;
            }

            public void setCoResidueDate(int coResidueDate) {
                this.coResidueDate = coResidueDate;
            }

            public int getIsPastDue() {
                return isPastDue;
            }

            public void setIsPastDue(int isPastDue) {
                this.isPastDue = isPastDue;
            }

            public int getCoUseDate() {
                return coUseDate;
            }

            public void setCoUseDate(int coUseDate) {
                this.coUseDate = coUseDate;
            }

            public int getIsAdministrator() {
                return isAdministrator;
            }

            public void setIsAdministrator(int isAdministrator) {
                this.isAdministrator = isAdministrator;
            }

            /**
             * Returns cfIsfreeze as stored, which is false for a record that was never set.
             */
            public boolean isCfIsfreeze() {
                return cfIsfreeze;
            }

            public void setCfIsfreeze(boolean cfIsfreeze) {
                this.cfIsfreeze = cfIsfreeze;
            }

            public int getIsAuditing() {
                return isAuditing;
            }

            public void setIsAuditing(int isAuditing) {
                this.isAuditing = isAuditing;
            }

            public String getAdministratorName() {
                return administratorName;
            }

            public void setAdministratorName(String administratorName) {
                this.administratorName = administratorName;
            }

            public int getAdministratorId() {
                return administratorId;
            }

            public void setAdministratorId(int administratorId) {
                this.administratorId = administratorId;
            }

            public String getAdministratorPhone() {
                return administratorPhone;
            }

            public void setAdministratorPhone(String administratorPhone) {
                this.administratorPhone = administratorPhone;
            }

            public long getAuditCreated() {
                return auditCreated;
            }

            public void setAuditCreated(long auditCreated) {
                this.auditCreated = auditCreated;
            }

            public String getAuditCreatedOn() {
                return auditCreatedOn;
            }

            public void setAuditCreatedOn(String auditCreatedOn) {
                this.auditCreatedOn = auditCreatedOn;
            }

            public String getCaMsg() {
                return caMsg;
            }

            public void setCaMsg(String caMsg) {
                this.caMsg = caMsg;
            }

            public boolean isCoIsdelete() {
                return coIsdelete;
            }

            public void setCoIsdelete(boolean coIsdelete) {
                this.coIsdelete = coIsdelete;
            }

            public String getCoLogo() {
                return coLogo;
            }

            public void setCoLogo(String coLogo) {
                this.coLogo = coLogo;
            }

            public int getCoSize() {
                return coSize;
            }

            public void setCoSize(int coSize) {
                this.coSize = coSize;
            }

            public int getMeMemberstate() {
                return meMemberstate;
            }

            public void setMeMemberstate(int meMemberstate) {
                this.meMemberstate = meMemberstate;
            }

            public Object getMemberinfo() {
                return memberinfo;
            }

            public void setMemberinfo(Object memberinfo) {
                this.memberinfo = memberinfo;
            }

            public String getCoSname() {
                return coSname;
            }

            public void setCoSname(String coSname) {
                this.coSname = coSname;
            }

            public Object getCoCode() {
                return coCode;
            }

            public void setCoCode(Object coCode) {
                this.coCode = coCode;
            }

            public Object getCoPhone() {
                return coPhone;
            }

            public void setCoPhone(Object coPhone) {
                this.coPhone = coPhone;
            }

            public Object getCoCorporationname() {
                return coCorporationname;
            }

            public void setCoCorporationname(Object coCorporationname) {
                this.coCorporationname = coCorporationname;
            }

            public Object getCoCorporationcode() {
                return coCorporationcode;
            }

            public void setCoCorporationcode(Object coCorporationcode) {
                this.coCorporationcode = coCorporationcode;
            }

            public Object getCoCorporationphoto() {
                return coCorporationphoto;
            }

            public void setCoCorporationphoto(Object coCorporationphoto) {
                this.coCorporationphoto = coCorporationphoto;
            }

            public Object getCoCorporationfrontphoto() {
                return coCorporationfrontphoto;
            }

            public void setCoCorporationfrontphoto(Object coCorporationfrontphoto) {
                this.coCorporationfrontphoto = coCorporationfrontphoto;
            }

            public Object getCoCorporationbackphoto() {
                return coCorporationbackphoto;
            }

            public void setCoCorporationbackphoto(Object coCorporationbackphoto) {
                this.coCorporationbackphoto = coCorporationbackphoto;
            }

            public long getCoCreatedon() {
                return coCreatedon;
            }

            public void setCoCreatedon(long coCreatedon) {
                this.coCreatedon = coCreatedon;
            }

            public long getCoStopdate() {
                return coStopdate;
            }

            public void setCoStopdate(long coStopdate) {
                this.coStopdate = coStopdate;
            }

            public int getCoNumberofpeople() {
                return coNumberofpeople;
            }

            public void setCoNumberofpeople(int coNumberofpeople) {
                this.coNumberofpeople = coNumberofpeople;
            }

            public String getCoWebUrl() {
                return coWebUrl;
            }

            public void setCoWebUrl(String coWebUrl) {
                this.coWebUrl = coWebUrl;
            }

            public String getCoOneindustry() {
                return coOneindustry;
            }

            public void setCoOneindustry(String coOneindustry) {
                this.coOneindustry = coOneindustry;
            }

            public String getCoTwoindustry() {
                return coTwoindustry;
            }

            public void setCoTwoindustry(String coTwoindustry) {
                this.coTwoindustry = coTwoindustry;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            /**
             * Returns the stored list itself, so adding or removing through it changes this
             * record's banners.
             */
            public List<BannerPicsBean> getBannerPics() {
                return bannerPics;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later edits to that list
             * also show up here.
             */
            public void setBannerPics(List<BannerPicsBean> bannerPics) {
                this.bannerPics = bannerPics;
            }

            /**
             * One banner entry, a static nested class that can be built alone. Nothing checks that
             * cbCoid matches the enclosing record's coId.
             */
            public static class BannerPicsBean {

                private int cbId;
                private int cbCoid;
                private String cbUrl;
                private String cbJumpUrl;
                /**
                 * Stored as a free String; no set of allowed jump types is enforced here, so any
                 * text, including null, is kept.
                 */
                private String cbJumpType;


                public int getCbId() {
                    return cbId;
                }

                public void setCbId(int cbId) {
                    this.cbId = cbId;
                }

                public int getCbCoid() {
                    return cbCoid;
                }

                public void setCbCoid(int cbCoid) {
                    this.cbCoid = cbCoid;
                }

                public String getCbUrl() {
                    return cbUrl;
                }

                public void setCbUrl(String cbUrl) {
                    this.cbUrl = cbUrl;
                }

                public String getCbJumpUrl() {
                    return cbJumpUrl;
                }

                public void setCbJumpUrl(String cbJumpUrl) {
                    this.cbJumpUrl = cbJumpUrl;
                }

                public String getCbJumpType() {
                    return cbJumpType;
                }

                public void setCbJumpType(String cbJumpType) {
                    this.cbJumpType = cbJumpType;
                }
            }
        }
    }
}
