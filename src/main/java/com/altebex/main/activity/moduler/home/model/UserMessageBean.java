/*
 * Holds one user record as a plain value object: an outer wrapper with a single result slot and a
 * nested static ResultBean carrying the user's profile, account, role and account-binding fields.
 * Data goes in only through setters and comes out only through getters, with no validation,
 * conversion or derived values, so each getter returns exactly what its setter last stored, or the
 * Java default (0, false or null) if it was never set. Both classes implement Serializable, so
 * Java object serialization writes and reads the wrapper and its nested record together. The outer
 * toString embeds the inner one's text.
 */
package com.altebex.main.activity.moduler.home.model;

import java.io.Serializable;

/**
 * The wrapper's only state is the result reference. It must stay Serializable together with
 * ResultBean, because serializing this object also writes the referenced ResultBean, and a
 * non-serializable value there would make writeObject throw NotSerializableException.
 */
public class UserMessageBean implements Serializable {

        /**
         * Declared static so it can be built and filled on its own, e.g. new
         * UserMessageBean.ResultBean(), with no outer instance. Neither class declares
         * serialVersionUID, so Java derives one from the class shape. Adding, removing or retyping
         * a field therefore changes it, and serialized forms written before the change fail to
         * read with InvalidClassException.
         */
        public static class ResultBean implements Serializable {

               /**
                * Primitive fields (int, long, boolean) can never be null. An unset id reads back
                * as 0 and an unset flag as false, so callers cannot tell a value that was never
                * set from a real 0 or false.
                */
               private int id;
                private String usernickname;
                private String userphone;
                private String userpwd;
                private String useremail;
                /**
                 * usersex (int) and sex (String) are separate fields with separate accessors.
                 * Setting one leaves the other unchanged, so code that updates one must also
                 * update the other if both are read.
                 */
                private int usersex;
               private String sex;
                /**
                 * userbirthday and createdon are long rather than int, so values beyond the int
                 * range (above 2147483647) are stored without truncation.
                 */
                private long userbirthday;
                private String userheadpic;
                private long createdon;
                /**
                 * isdelete and isenable are primitive booleans, so a record where neither was set
                 * reads as not deleted and not enabled.
                 */
                private boolean isdelete;
                private int usergrade;
               /**
                * Object-typed fields accept any value, and their getters return the same
                * reference, so callers must cast. For serialization to succeed, whatever object is
                * stored here at that moment must itself be Serializable, or null.
                */
               private Object cardfront;
               private Object cardbehind;
                /**
                 * usercash, usercloud, userscore and userexp are int, so each holds values from
                 * -2147483648 to 2147483647. Nothing here guards against negatives or overflow
                 * when callers add to them through a get followed by a set.
                 */
                private int usercash;
                private int usercloud;
                private int userscore;
                private int userexp;
                private boolean isenable;
                private int createby;
               private String usercity;
               private Object failingreason;
               private Object isauditing;
               private Object isinside;
               private String userindustry;
               private Object userbank;
                /**
                 * isRole, userrole, useradmin, roleId and isSuperRole are five independent ints.
                 * Nothing here keeps them consistent with each other or with roleName and
                 * userroles.
                 */
                private int isRole;
               private Object usercard;
                private int userrole;
               private Object keywords;
                private boolean isvip;
                private boolean isteacher;
               private Object userroles;
               private String deviceid;
               private String devicetoken;
               private Object isvest;
               private Object openid;
                private int useradmin;
                private int memberId;
               private String userPostInfos;
                /**
                 * whenCOID and coid are distinct int fields with their own accessors.
                 * whenCompanyName is stored separately rather than looked up from either id.
                 */
                private int whenCOID;
               private String whenCompanyName;
                private int roleId;
               private String roleName;
               private String memberName;
                /**
                 * isBindWeChat and isBindQQ are int, not boolean like isvip or isteacher, and any
                 * number is kept as given: setting 2 reads back as 2.
                 */
                private int isBindWeChat;
                private int isBindQQ;
               private String weChatName;
               private String whChatHeadPic;
                private int isSuperRole;
                private int isQrCode;
               private String qqheadPic;
               private String qqname;
                private String invitor;
                private String joinDays;
               private Object types;
                private int coid;

        /**
         * Accessors are plain field reads and writes with no checks. Passing null or an empty
         * string to a String setter stores it unchanged, and repeated calls simply overwrite the
         * earlier value.
         */
        public int getIsSuperRole() {
            return isSuperRole;
        }

        public void setIsSuperRole(int isSuperRole) {
            this.isSuperRole = isSuperRole;
        }

        public int getIsQrCode() {
            return isQrCode;
        }

        public void setIsQrCode(int isQrCode) {
            this.isQrCode = isQrCode;
        }

        public String getInvitor() {
            return invitor;
        }

        public void setInvitor(String invitor) {
            this.invitor = invitor;
        }

        public String getJoinDays() {
            return joinDays;
        }

        public void setJoinDays(String joinDays) {
            this.joinDays = joinDays;
        }

        public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsernickname() {
                return usernickname;
            }

            public void setUsernickname(String usernickname) {
                this.usernickname = usernickname;
            }

            public String getUserphone() {
                return userphone;
            }

            public void setUserphone(String userphone) {
                this.userphone = userphone;
            }

            public String getUserpwd() {
                return userpwd;
            }

            public void setUserpwd(String userpwd) {
                this.userpwd = userpwd;
            }

            public String getUseremail() {
                return useremail;
            }

            public void setUseremail(String useremail) {
                this.useremail = useremail;
            }

            public int getUsersex() {
                return usersex;
            }

            public void setUsersex(int usersex) {
                this.usersex = usersex;
            }

            public long getUserbirthday() {
                return userbirthday;
            }

            public void setUserbirthday(long userbirthday) {
                this.userbirthday = userbirthday;
            }

            public String getUserheadpic() {
                return userheadpic;
            }

            public void setUserheadpic(String userheadpic) {
                this.userheadpic = userheadpic;
            }

            public long getCreatedon() {
                return createdon;
            }

            public void setCreatedon(long createdon) {
                this.createdon = createdon;
            }

            /**
             * Getters for boolean fields follow the JavaBeans pattern of "is" plus the capitalised
             * field name, which is why the isdelete field is read through isIsdelete rather than
             * getIsdelete.
             */
            public boolean isIsdelete() {
                return isdelete;
            }

            public void setIsdelete(boolean isdelete) {
                this.isdelete = isdelete;
            }

            public int getUsergrade() {
                return usergrade;
            }

            public void setUsergrade(int usergrade) {
                this.usergrade = usergrade;
            }

            /**
             * Returns the stored reference itself, not a copy, so a mutable object set here is
             * shared between whoever set it and every caller of this getter.
             */
            public Object getCardfront() {
                return cardfront;
            }

            public void setCardfront(Object cardfront) {
                this.cardfront = cardfront;
            }

            public Object getCardbehind() {
                return cardbehind;
            }

            public void setCardbehind(Object cardbehind) {
                this.cardbehind = cardbehind;
            }

            public int getUsercash() {
                return usercash;
            }

            public void setUsercash(int usercash) {
                this.usercash = usercash;
            }

            public int getUsercloud() {
                return usercloud;
            }

            public void setUsercloud(int usercloud) {
                this.usercloud = usercloud;
            }

            public int getUserscore() {
                return userscore;
            }

            public void setUserscore(int userscore) {
                this.userscore = userscore;
            }

            public int getUserexp() {
                return userexp;
            }

            public void setUserexp(int userexp) {
                this.userexp = userexp;
            }

            public boolean isIsenable() {
                return isenable;
            }

            public void setIsenable(boolean isenable) {
                this.isenable = isenable;
            }

            public int getCreateby() {
                return createby;
            }

            public void setCreateby(int createby) {
                this.createby = createby;
            }

            public String getUsercity() {
                return usercity;
            }

            public void setUsercity(String usercity) {
                this.usercity = usercity;
            }

            public Object getFailingreason() {
                return failingreason;
            }

            public void setFailingreason(Object failingreason) {
                this.failingreason = failingreason;
            }

            public Object getIsauditing() {
                return isauditing;
            }

            public void setIsauditing(Object isauditing) {
                this.isauditing = isauditing;
            }

            public Object getIsinside() {
                return isinside;
            }

            public void setIsinside(Object isinside) {
                this.isinside = isinside;
            }

            public String getUserindustry() {
                return userindustry;
            }

            public void setUserindustry(String userindustry) {
                this.userindustry = userindustry;
            }

            public Object getUserbank() {
                return userbank;
            }

            public void setUserbank(Object userbank) {
                this.userbank = userbank;
            }

            public Object getUsercard() {
                return usercard;
            }

            public void setUsercard(Object usercard) {
                this.usercard = usercard;
            }

            public int getUserrole() {
                return userrole;
            }

            public void setUserrole(int userrole) {
                this.userrole = userrole;
            }

            public Object getKeywords() {
                return keywords;
            }

            public void setKeywords(Object keywords) {
                this.keywords = keywords;
            }

            public boolean isIsvip() {
                return isvip;
            }

            public void setIsvip(boolean isvip) {
                this.isvip = isvip;
            }

            public boolean isIsteacher() {
                return isteacher;
            }

            public void setIsteacher(boolean isteacher) {
                this.isteacher = isteacher;
            }

            public Object getUserroles() {
                return userroles;
            }

            public void setUserroles(Object userroles) {
                this.userroles = userroles;
            }

            public String getDeviceid() {
                return deviceid;
            }

            public void setDeviceid(String deviceid) {
                this.deviceid = deviceid;
            }

            public String getDevicetoken() {
                return devicetoken;
            }

            public void setDevicetoken(String devicetoken) {
                this.devicetoken = devicetoken;
            }

            public Object getIsvest() {
                return isvest;
            }

            public void setIsvest(Object isvest) {
                this.isvest = isvest;
            }

            public Object getOpenid() {
                return openid;
            }

            public void setOpenid(Object openid) {
                this.openid = openid;
            }

            public int getUseradmin() {
                return useradmin;
            }

            public void setUseradmin(int useradmin) {
                this.useradmin = useradmin;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public String getUserPostInfos() {
                return userPostInfos;
            }

            public void setUserPostInfos(String userPostInfos) {
                this.userPostInfos = userPostInfos;
            }

            public int getWhenCOID() {
                return whenCOID;
            }

            public void setWhenCOID(int whenCOID) {
                this.whenCOID = whenCOID;
            }

            public String getWhenCompanyName() {
                return whenCompanyName;
            }

            public void setWhenCompanyName(String whenCompanyName) {
                this.whenCompanyName = whenCompanyName;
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

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getIsBindWeChat() {
                return isBindWeChat;
            }

            public void setIsBindWeChat(int isBindWeChat) {
                this.isBindWeChat = isBindWeChat;
            }

            public int getIsBindQQ() {
                return isBindQQ;
            }

            public void setIsBindQQ(int isBindQQ) {
                this.isBindQQ = isBindQQ;
            }

            public String getWeChatName() {
                return weChatName;
            }

            public void setWeChatName(String weChatName) {
                this.weChatName = weChatName;
            }

            public String getWhChatHeadPic() {
                return whChatHeadPic;
            }

            public void setWhChatHeadPic(String whChatHeadPic) {
                this.whChatHeadPic = whChatHeadPic;
            }

            public int getIsRole() {
                return isRole;
            }

            public void setIsRole(int isRole) {
                this.isRole = isRole;
            }

            public Object getTypes() {
                return types;
            }

            public void setTypes(Object types) {
                this.types = types;
            }

            public int getCoid() {
                return coid;
            }

            public void setCoid(int coid) {
                this.coid = coid;
            }

            public String getQqheadPic() {
                return qqheadPic;
            }

            public void setQqheadPic(String qqheadPic) {
                this.qqheadPic = qqheadPic;
            }

            public String getQqname() {
                return qqname;
            }

            public void setQqname(String qqname) {
                this.qqname = qqname;
            }

            /**
             * Builds one line listing the fields in a fixed order that differs from declaration
             * order. It includes every field except isQrCode, invitor and joinDays, so those three
             * never appear in this text.
             */
            @Override
            public String toString() {
                // String fields are wrapped in single quotes and others are not, and concatenation
                // turns null into the word null. With id and usernickname unset, the text starts
                // ResultBean{id=0, usernickname='null'. Object fields print through their own
                // toString.
                return "ResultBean{" +
                        "id=" + id +
                        ", usernickname='" + usernickname + '\'' +
                        ", userphone='" + userphone + '\'' +
                        ", userpwd='" + userpwd + '\'' +
                        ", useremail='" + useremail + '\'' +
                        ", usersex=" + usersex +
                        ", userbirthday=" + userbirthday +
                        ", userheadpic='" + userheadpic + '\'' +
                        ", createdon=" + createdon +
                        ", isdelete=" + isdelete +
                        ", usergrade=" + usergrade +
                        ", cardfront=" + cardfront +
                        ", cardbehind=" + cardbehind +
                        ", usercash=" + usercash +
                        ", usercloud=" + usercloud +
                        ", userscore=" + userscore +
                        ", userexp=" + userexp +
                        ", isenable=" + isenable +
                        ", createby=" + createby +
                        ", usercity='" + usercity + '\'' +
                        ", failingreason=" + failingreason +
                        ", isauditing=" + isauditing +
                        ", isinside=" + isinside +
                        ", userindustry='" + userindustry + '\'' +
                        ", userbank=" + userbank +
                        ", usercard=" + usercard +
                        ", userrole=" + userrole +
                        ", keywords=" + keywords +
                        ", isvip=" + isvip +
                        ", isteacher=" + isteacher +
                        ", userroles=" + userroles +
                        ", deviceid='" + deviceid + '\'' +
                        ", devicetoken='" + devicetoken + '\'' +
                        ", isvest=" + isvest +
                        ", openid=" + openid +
                        ", useradmin=" + useradmin +
                        ", memberId=" + memberId +
                        ", userPostInfos='" + userPostInfos + '\'' +
                        ", whenCOID=" + whenCOID +
                        ", whenCompanyName='" + whenCompanyName + '\'' +
                        ", roleId=" + roleId +
                        ", roleName='" + roleName + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", sex='" + sex + '\'' +
                        ", isBindWeChat=" + isBindWeChat +
                        ", isBindQQ=" + isBindQQ +
                        ", weChatName='" + weChatName + '\'' +
                        ", whChatHeadPic='" + whChatHeadPic + '\'' +
                        ", isSuperRole=" + isSuperRole +
                        ", isRole=" + isRole +
                        ", types=" + types +
                        ", coid=" + coid +
                        ", qqheadPic='" + qqheadPic + '\'' +
                        ", qqname='" + qqname + '\'' +
                        '}';
            }
        }


        /**
         * Starts as null, and nothing here creates a ResultBean, so getResult returns null until
         * setResult is called and callers must check before dereferencing.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        /**
         * Replaces the held record by reference. Passing null clears it, after which getResult
         * returns null again.
         */
        public void setResult(ResultBean result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // Concatenation calls ResultBean.toString when result is set and writes null
            // otherwise, giving UserMessageBean{result=null} for a fresh wrapper.
            return "UserMessageBean{" +
                    "result=" + result +
                    '}';
        }


}
