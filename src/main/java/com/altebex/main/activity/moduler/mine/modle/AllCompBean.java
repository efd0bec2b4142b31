/*
 * Holds a response envelope as three nested plain data classes: the outer object keeps a numeric
 * code, a message and a body, the body keeps a list of result entries, and each entry keeps a flat
 * set of properties with one getter and one setter apiece. Data only passes down the shape, from
 * AllCompBean to BodyBean to each ResultBean, and nothing is computed along the way, since every
 * accessor just reads or writes one field. No method checks its input, so nulls, negative numbers
 * and duplicate entries are stored exactly as given. A new object starts with code 0, a null body
 * and a null message, so a caller reading getBody().getResult() must check both links for null
 * first.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * The class does not implement Serializable, unlike AllCompBeantwo in the same package, so passing
 * an instance to ObjectOutputStream.writeObject throws NotSerializableException; code that needs a
 * serialized copy has to use AllCompBeantwo instead.
 */
public class AllCompBean {

    /**
     * Starts as null and is the only route from the envelope to the result list, so a missing body
     * means there are no entries to read at all.
     */
    private BodyBean body;
    /**
     * Holds whatever int is set, 0 by default; the class gives no meaning to particular values and
     * never compares the code with the body, so a body can be present whatever the code says.
     */
    private int code;
    /**
     * Typed as Object, so any value can be stored and callers must cast it or call toString on it
     * themselves; AllCompBeantwo types the same property as String, so moving a value across needs
     * a conversion.
     */
    private Object message;

    /**
     * Returns the stored reference rather than a copy, so changes made through the returned body
     * show up in this envelope too.
     */
    public BodyBean getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be built with new AllCompBean.BodyBean() without any enclosing
     * AllCompBean instance, which bean-style tools that create objects through a no-argument
     * constructor rely on.
     */
    public static class BodyBean {
        /**
         * Null until set, which behaves differently from an empty list: a for-each loop over
         * getResult() on a fresh body throws NullPointerException, while an empty list simply runs
         * zero times.
         */
        private List<ResultBean> result;

        /**
         * Hands back the list itself, so adding, removing or reordering entries through the
         * returned reference changes what this body holds.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list without copying it, so later edits the caller makes to that list
         * are visible here as well.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One entry of the result list; it holds no reference back to its BodyBean, so nothing
         * stops the same instance from being placed in several lists or in none.
         */
        public static class ResultBean {

            /**
             * String properties start as null rather than empty, so code displaying them has to
             * treat null and an empty string as two separate cases.
             */
            private String coAddress;
            private String coCity;
            private String coCode;
            /**
             * int properties read back as 0 when never set, so a 0 from a getter cannot tell an
             * unset value from a real zero.
             */
            private int coContactsid;
            private String coCorporationbackphoto;
            private String coCorporationcode;
            private String coCorporationfrontphoto;
            private String coCorporationname;
            private String coCorporationphoto;
            /**
             * coCreatedon, coStopdate and auditCreated are declared long, so they can hold values
             * above the int limit of 2147483647; storing one in an int would drop its upper bits.
             */
            private long coCreatedon;
            private String coDistrict;
            /**
             * A plain int with no uniqueness rule, so two entries in one list can share the same
             * coId and nothing here will notice.
             */
            private int coId;
            private String coLicence;
            private String coLogo;
            private String coName;
            private int coNumberofpeople;
            private String coOneindustry;
            private String coPhone;
            private String coProvince;
            private int coResidueDate;
            private int coSize;
            private String coSname;
            private long coStopdate;
            private String coTwoindustry;
            private int coUseDate;
            private int coVersion;
            private String coWebUrl;
            /**
             * These is-prefixed properties are int, not boolean, so any integer can be stored;
             * their accessors are named getIsAdministrator and the like, and the class maps no
             * value to true or false.
             */
            private int isAdministrator;
            private int isAuditing;
            private int isMainCoid;
            private int isPastDue;
            private int isSuperRole;
            private int meMemberstate;
            private int memberId;
            /**
             * Typed as Object like the outer message, so callers must cast it to whatever type was
             * stored.
             */
            private Object memberinfo;
            private int roleId;
            private String roleName;
            private String userName;
            private String userPhone;
            private int administratorId;
            private String administratorName;
            private String administratorPhone;
            //是否选中标识
            private boolean check;
            /**
             * auditCreated is a long while auditCreatedOn is a String; the class keeps them apart
             * and never derives one from the other, so setting one leaves the other unchanged.
             */
            private long auditCreated;
            private String auditCreatedOn;
            private String caMsg;
            private String usersig;
            /**
             * Boolean properties read back as false when never set, the same as an explicit false.
             */
            private boolean cfIsfreeze;
            /**
             * The wildcard type lets a list of any element type be stored; elements read through
             * it come out as Object, and the only value that can be added through this reference
             * is null.
             */
            private List<?> bannerPics;
            private boolean coIsdelete;
            private String versionName;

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

            /**
             * Boolean properties use an is getter (isCheck, isCfIsfreeze, isCoIsdelete) while the
             * int flags use get, so bean tools see check as a boolean property named check.
             */
            public boolean isCheck() {
                return check;
            }

            /**
             * Nothing else in this class reads or changes check, so it keeps exactly the value of
             * the last setCheck call for the life of the object.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getUsersig() {
                return usersig;
            }

            public void setUsersig(String usersig) {
                this.usersig = usersig;
            }

            public String getCaMsg() {
                return caMsg;
            }

            public void setCaMsg(String caMsg) {
                this.caMsg = caMsg;
            }

            public String getCoAddress() {
                return coAddress;
            }

            public void setCoAddress(String coAddress) {
                this.coAddress = coAddress;
            }

            public String getCoCity() {
                return coCity;
            }

            public void setCoCity(String coCity) {
                this.coCity = coCity;
            }

            public String getCoCode() {
                return coCode;
            }

            public void setCoCode(String coCode) {
                this.coCode = coCode;
            }

            public int getCoContactsid() {
                return coContactsid;
            }

            public void setCoContactsid(int coContactsid) {
                this.coContactsid = coContactsid;
            }

            public String getCoCorporationbackphoto() {
                return coCorporationbackphoto;
            }

            public void setCoCorporationbackphoto(String coCorporationbackphoto) {
                this.coCorporationbackphoto = coCorporationbackphoto;
            }

            public String getCoCorporationcode() {
                return coCorporationcode;
            }

            public void setCoCorporationcode(String coCorporationcode) {
                this.coCorporationcode = coCorporationcode;
            }

            public String getCoCorporationfrontphoto() {
                return coCorporationfrontphoto;
            }

            public void setCoCorporationfrontphoto(String coCorporationfrontphoto) {
                this.coCorporationfrontphoto = coCorporationfrontphoto;
            }

            public String getCoCorporationname() {
                return coCorporationname;
            }

            public void setCoCorporationname(String coCorporationname) {
                this.coCorporationname = coCorporationname;
            }

            public String getCoCorporationphoto() {
                return coCorporationphoto;
            }

            public void setCoCorporationphoto(String coCorporationphoto) {
                this.coCorporationphoto = coCorporationphoto;
            }

            public long getCoCreatedon() {
                return coCreatedon;
            }

            public void setCoCreatedon(long coCreatedon) {
                this.coCreatedon = coCreatedon;
            }

            public String getCoDistrict() {
                return coDistrict;
            }

            public void setCoDistrict(String coDistrict) {
                this.coDistrict = coDistrict;
            }

            public int getCoId() {
                return coId;
            }

            public void setCoId(int coId) {
                this.coId = coId;
            }

            public String getCoLicence() {
                return coLicence;
            }

            public void setCoLicence(String coLicence) {
                this.coLicence = coLicence;
            }

            public String getCoLogo() {
                return coLogo;
            }

            public void setCoLogo(String coLogo) {
                this.coLogo = coLogo;
            }

            public String getCoName() {
                return coName;
            }

            public void setCoName(String coName) {
                this.coName = coName;
            }

            public int getCoNumberofpeople() {
                return coNumberofpeople;
            }

            public void setCoNumberofpeople(int coNumberofpeople) {
                this.coNumberofpeople = coNumberofpeople;
            }

            public String getCoOneindustry() {
                return coOneindustry;
            }

            public void setCoOneindustry(String coOneindustry) {
                this.coOneindustry = coOneindustry;
            }

            public String getCoPhone() {
                return coPhone;
            }

            public void setCoPhone(String coPhone) {
                this.coPhone = coPhone;
            }

            public String getCoProvince() {
                return coProvince;
            }

            public void setCoProvince(String coProvince) {
                this.coProvince = coProvince;
            }

            public int getCoResidueDate() {
                return coResidueDate;
            }

            public void setCoResidueDate(int coResidueDate) {
                this.coResidueDate = coResidueDate;
            }

            public int getCoSize() {
                return coSize;
            }

            public void setCoSize(int coSize) {
                this.coSize = coSize;
            }

            public String getCoSname() {
                return coSname;
            }

            public void setCoSname(String coSname) {
                this.coSname = coSname;
            }

            public long getCoStopdate() {
                return coStopdate;
            }

            public void setCoStopdate(long coStopdate) {
                this.coStopdate = coStopdate;
            }

            public String getCoTwoindustry() {
                return coTwoindustry;
            }

            public void setCoTwoindustry(String coTwoindustry) {
                this.coTwoindustry = coTwoindustry;
            }

            public int getCoUseDate() {
                return coUseDate;
            }

            public void setCoUseDate(int coUseDate) {
                this.coUseDate = coUseDate;
            }

            public int getCoVersion() {
                return coVersion;
            }

            public void setCoVersion(int coVersion) {
                this.coVersion = coVersion;
            }

            public String getCoWebUrl() {
                return coWebUrl;
            }

            public void setCoWebUrl(String coWebUrl) {
                this.coWebUrl = coWebUrl;
            }

            public int getIsAdministrator() {
                return isAdministrator;
            }

            public void setIsAdministrator(int isAdministrator) {
                this.isAdministrator = isAdministrator;
            }

            public int getIsAuditing() {
                return isAuditing;
            }

            public void setIsAuditing(int isAuditing) {
                this.isAuditing = isAuditing;
            }

            public int getIsMainCoid() {
                return isMainCoid;
            }

            public void setIsMainCoid(int isMainCoid) {
                this.isMainCoid = isMainCoid;
            }

            public int getIsPastDue() {
                return isPastDue;
            }

            public void setIsPastDue(int isPastDue) {
                this.isPastDue = isPastDue;
            }

            public int getIsSuperRole() {
                return isSuperRole;
            }

            public void setIsSuperRole(int isSuperRole) {
                this.isSuperRole = isSuperRole;
            }

            public int getMeMemberstate() {
                return meMemberstate;
            }

            public void setMeMemberstate(int meMemberstate) {
                this.meMemberstate = meMemberstate;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public Object getMemberinfo() {
                return memberinfo;
            }

            public void setMemberinfo(Object memberinfo) {
                this.memberinfo = memberinfo;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public boolean isCfIsfreeze() {
                return cfIsfreeze;
            }

            public void setCfIsfreeze(boolean cfIsfreeze) {
                this.cfIsfreeze = cfIsfreeze;
            }

            /**
             * Returns the stored list itself, so callers read each element as Object and must cast
             * it; changes through the returned list affect this entry.
             */
            public List<?> getBannerPics() {
                return bannerPics;
            }

            public void setBannerPics(List<?> bannerPics) {
                this.bannerPics = bannerPics;
            }

            public int getAdministratorId() {
                return administratorId;
            }

            public void setAdministratorId(int administratorId) {
                this.administratorId = administratorId;
            }

            public String getAdministratorName() {
                return administratorName;
            }

            public void setAdministratorName(String administratorName) {
                this.administratorName = administratorName;
            }

            public String getAdministratorPhone() {
                return administratorPhone;
            }

            public void setAdministratorPhone(String administratorPhone) {
                this.administratorPhone = administratorPhone;
            }

            public boolean isCoIsdelete() {
                return coIsdelete;
            }

            public void setCoIsdelete(boolean coIsdelete) {
                this.coIsdelete = coIsdelete;
            }

            public String getVersionName() {
                return versionName;
            }

            /**
             * Like every setter here it stores the argument as is, with no trimming or validation,
             * so null and empty strings are both kept.
             */
            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }
        }
    }
}
