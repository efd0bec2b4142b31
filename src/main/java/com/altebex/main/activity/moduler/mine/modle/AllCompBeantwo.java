/*
 * Holds the same response envelope shape as AllCompBean, an outer object with code, message and
 * body, a body with a result list, and result entries that are flat property records, but each of
 * the three levels implements Serializable and overrides toString. Java serialization walks the
 * object graph from AllCompBeantwo through BodyBean's list into each ResultBean, so writeObject
 * succeeds only if every object reached on that walk is serializable. toString follows the same
 * path: the envelope string embeds BodyBean.toString(), which embeds List.toString(), which calls
 * ResultBean.toString() on each entry. ResultBean here has every property of AllCompBean's
 * ResultBean plus ispublic, and nothing in either class converts one to the other.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, the JVM computes one from the class structure, so adding,
 * removing or retyping a field changes it, and copies serialized before the change then fail to
 * read back with InvalidClassException; the same holds for both nested classes.
 */
public class AllCompBeantwo implements Serializable {

    /**
     * Written out with the envelope when serialized; a null body is written as null and printed by
     * toString as body=null.
     */
    private BodyBean body;
    /**
     * Declared after body, yet toString prints it first, ahead of body and message.
     */
    private int code;
    /**
     * A String here, unlike AllCompBean's Object message, so no cast is needed; toString wraps it
     * in single quotes, which turns an unset message into message='null' rather than message=null.
     */
    private String message;

    public BodyBean getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Worked example: a new instance prints AllCompBeantwo{code=0, body=null, message='null'}, and
     * after setBody with a BodyBean holding an empty list it prints AllCompBeantwo{code=0,
     * body=BodyBean{result=[]}, message='null'}.
     */
    @Override
    public String toString() {
        return "AllCompBeantwo{" +
                "code=" + code +
                ", body=" + body +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Static nested and Serializable by itself, so it can be serialized or built without an
     * envelope; its only state is the result list.
     */
    public static class BodyBean  implements Serializable {
        /**
         * Serialization also needs the runtime List object to be serializable; ArrayList is, but
         * views such as those returned by subList are not guaranteed to be, and a null list is
         * written as null.
         */
        private List<ResultBean> result;


        /**
         * Returns the list itself, so changes made through it alter what gets serialized and
         * printed for this body.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Stores the caller's list without copying, so the caller and this body share one list
         * from then on.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Delegates to List.toString, so two entries print as BodyBean{result=[ResultBean{...},
         * ResultBean{...}]}, an empty list as BodyBean{result=[]} and a null list as
         * BodyBean{result=null}.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "result=" + result +
                    '}';
        }

        /**
         * Holds no reference back to a BodyBean, so serializing a single entry writes only its own
         * fields and the objects they point to.
         */
        public static class ResultBean implements Serializable{

            /**
             * The one property that AllCompBean's ResultBean lacks; it starts false when never
             * set, and toString prints it last.
             */
            private boolean ispublic;

            /**
             * Getter and setter are named isIspublic and setIspublic, so bean tools see a boolean
             * property named ispublic.
             */
            public boolean isIspublic() {
                return ispublic;
            }

            public void setIspublic(boolean ispublic) {
                this.ispublic = ispublic;
            }

            /**
             * String properties start as null, and toString prints a null one inside quotes, for
             * example coName='null', which looks the same as a real string holding the letters
             * null; read the field itself to tell the two apart.
             */
            private String coAddress;
            private String coCity;
            private String coCode;
            /**
             * int properties default to 0 and print bare, so coContactsid=0 in the output can mean
             * either unset or a real zero.
             */
            private int coContactsid;
            private String coCorporationbackphoto;
            private String coCorporationcode;
            private String coCorporationfrontphoto;
            private String coCorporationname;
            private String coCorporationphoto;
            /**
             * coCreatedon, coStopdate and auditCreated are long, wider than int, and toString
             * prints them in full decimal form.
             */
            private long coCreatedon;
            private String coDistrict;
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
             * These is-prefixed properties are int, so any integer can be stored and printed; the
             * class defines no mapping from their values to true or false.
             */
            private int isAdministrator;
            private int isAuditing;
            private int isMainCoid;
            private int isPastDue;
            private int isSuperRole;
            private int meMemberstate;
            private int memberId;
            /**
             * Declared Object, so the compiler cannot check that the value is serializable;
             * writeObject throws NotSerializableException at run time if the stored object does
             * not implement Serializable.
             */
            private Object memberinfo;
            private int roleId;
            private String roleName;
            private String userName;
            private String userPhone;
            private int administratorId;
            private String administratorName;
            private String administratorPhone;
            private boolean cfIsfreeze;
            /**
             * The wildcard list carries the same run-time rule: the list and each element must be
             * serializable, and elements read through it come out as Object.
             */
            private List<?> bannerPics;
            private boolean coIsdelete;
            private String versionName;
            //是否选中标识
            private boolean check;
            /**
             * auditCreated is a long and auditCreatedOn a String; neither is derived from the
             * other, so each must be set on its own.
             */
            private long auditCreated;
            private String auditCreatedOn;
            /**
             * caMsg and usersig are printed verbatim by toString, so whatever they hold appears in
             * any log line that prints this entry.
             */
            private String caMsg;
            private String usersig;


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
             * check is an ordinary field, not transient, so its value is kept through a serialize
             * and deserialize round trip and appears in toString.
             */
            public boolean isCheck() {
                return check;
            }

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

            /**
             * toString prints coId first, so it leads every ResultBean line in the envelope's
             * string form.
             */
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

            public boolean isCfIsfreeze() {
                return cfIsfreeze;
            }

            public void setCfIsfreeze(boolean cfIsfreeze) {
                this.cfIsfreeze = cfIsfreeze;
            }

            /**
             * Returns the stored list itself, so callers cast each element from Object and their
             * changes go into this entry.
             */
            public List<?> getBannerPics() {
                return bannerPics;
            }

            public void setBannerPics(List<?> bannerPics) {
                this.bannerPics = bannerPics;
            }

            public boolean isCoIsdelete() {
                return coIsdelete;
            }

            public void setCoIsdelete(boolean coIsdelete) {
                this.coIsdelete = coIsdelete;
            }

            /**
             * Like every setter in this class, setVersionName stores the argument as is, so null
             * and empty strings are both kept and printed with quotes.
             */
            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            /**
             * Prints every field, in an order of its own rather than declaration order: coId
             * first, ispublic last. Strings get single quotes, while numbers, booleans, memberinfo
             * and bannerPics print bare. With coId=7, coName set to A and nothing else set, the
             * result starts ResultBean{coId=7, coName='A', coSname='null', coContactsid=0 and ends
             * bannerPics=null, check=false, ispublic=false}. A field added to the class shows up
             * here only if it is added to this method by hand.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "coId=" + coId +
                        ", coName='" + coName + '\'' +
                        ", coSname='" + coSname + '\'' +
                        ", coContactsid=" + coContactsid +
                        ", coOneindustry='" + coOneindustry + '\'' +
                        ", coTwoindustry='" + coTwoindustry + '\'' +
                        ", coCode='" + coCode + '\'' +
                        ", coLicence='" + coLicence + '\'' +
                        ", coCorporationname='" + coCorporationname + '\'' +
                        ", coCorporationcode='" + coCorporationcode + '\'' +
                        ", coCorporationphoto='" + coCorporationphoto + '\'' +
                        ", coCorporationfrontphoto='" + coCorporationfrontphoto + '\'' +
                        ", coCorporationbackphoto='" + coCorporationbackphoto + '\'' +
                        ", coIsdelete=" + coIsdelete +
                        ", coCreatedon=" + coCreatedon +
                        ", coVersion=" + coVersion +
                        ", coStopdate=" + coStopdate +
                        ", coSize=" + coSize +
                        ", coNumberofpeople=" + coNumberofpeople +
                        ", coLogo='" + coLogo + '\'' +
                        ", coWebUrl='" + coWebUrl + '\'' +
                        ", coPhone='" + coPhone + '\'' +
                        ", coProvince='" + coProvince + '\'' +
                        ", coCity='" + coCity + '\'' +
                        ", coDistrict='" + coDistrict + '\'' +
                        ", coAddress='" + coAddress + '\'' +
                        ", coUseDate=" + coUseDate +
                        ", coResidueDate=" + coResidueDate +
                        ", administratorName='" + administratorName + '\'' +
                        ", administratorPhone='" + administratorPhone + '\'' +
                        ", isAdministrator=" + isAdministrator +
                        ", versionName='" + versionName + '\'' +
                        ", isMainCoid=" + isMainCoid +
                        ", administratorId=" + administratorId +
                        ", memberId=" + memberId +
                        ", roleId=" + roleId +
                        ", roleName='" + roleName + '\'' +
                        ", isSuperRole=" + isSuperRole +
                        ", isPastDue=" + isPastDue +
                        ", memberinfo=" + memberinfo +
                        ", meMemberstate=" + meMemberstate +
                        ", isAuditing=" + isAuditing +
                        ", userName='" + userName + '\'' +
                        ", userPhone='" + userPhone + '\'' +
                        ", auditCreated=" + auditCreated +
                        ", auditCreatedOn='" + auditCreatedOn + '\'' +
                        ", caMsg='" + caMsg + '\'' +
                        ", usersig='" + usersig + '\'' +
                        ", cfIsfreeze=" + cfIsfreeze +
                        ", bannerPics=" + bannerPics +
                        ", check=" + check +
                        ", ispublic=" + ispublic +
                        '}';
            }
        }
    }
}
