/*
 * Holds the course detail JSON as shaped for Gson. The outer object wraps one ResultBean with the
 * course's own fields and a list of ChapterpartListBean entries, and each entry can hold a list of
 * ChildrenBean entries, so the nesting is two typed levels deep. Every method only reads or writes
 * one field, so all values come straight from the JSON or from a caller's setter, with no checks
 * or derived values. A field with @SerializedName reads the named key, and an unannotated field
 * reads, under Gson's default naming, a key spelled exactly like the field. A key missing from the
 * JSON leaves its field at the Java default of null, 0 or false.
 */
package com.altebex.main.activity.moduler.course.m;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON must carry an object under the key "result" for getResult to return anything but null.
 */
public class CourseDetalisBean {

    /**
     * Stays null when "result" is absent or JSON null, so a chain such as getResult().getId()
     * throws NullPointerException on such a reply unless the caller checks first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Here the annotations separate Java names from JSON keys: field id reads key "cmId", and
     * field memberSellPrice reads "cmMembersellprice". Renaming a Java field in this class leaves
     * parsing as it was while its annotation string stays, but editing that string changes which
     * key is read.
     */
    public static class ResultBean {
        /**
         * basenum is one of several Object fields, with classpv, groundenddate, dictionary, coid,
         * auditingreason and isauditing. They take whatever JSON type arrives. With Gson's default
         * handling a number becomes a Double, an object a map, an array a list, and null stays
         * null, so a caller has to check the runtime type before casting.
         */
        @SerializedName("cmBasenum")
        private Object basenum;
        @SerializedName("ceType")
        private int ceType;
        @SerializedName("cmClasskeyword")
        private String classkeyword;
        @SerializedName("cmIsautonomy")
        private int isautonomy;
        @SerializedName("cmClasspv")
        private Object classpv;
        /**
         * The prices are ints. Gson's int reading fails with an exception for the whole document
         * when a value has a fraction, such as 9.9, so it does not truncate it. Whole numbers such
         * as 99 or 99.0 read as 99.
         */
        @SerializedName("cmPlatformprice")
        private int platformprice;
        @SerializedName("teacherDescription")
        private String teacherDescription;
        @SerializedName("cmGroundenddate")
        private Object groundenddate;
        /**
         * createdon is a long, like grounddate. A value such as 1500000000000 is past int's limit
         * of 2147483647 but fits here.
         */
        @SerializedName("cmCreatedon")
        private long createdon;
        @SerializedName("cmClasstype")
        private String classtype;
        @SerializedName("cmSellprice")
        private int sellprice;
        /**
         * Boolean fields such as isdelete accept JSON true or false, and Gson also reads the
         * strings "true" and "false". A JSON 0 or 1 here makes parsing fail, while int flags such
         * as isautonomy and isbuy take 0 and 1.
         */
        @SerializedName("cmIsdelete")
        private boolean isdelete;
        @SerializedName("cmClassdescription")
        private String classdescription;
        /**
         * A missing "cmId" leaves id at 0, so 0 cannot tell an absent key from a real zero. The
         * same holds for the other int and long fields.
         */
        @SerializedName("cmId")
        private int id;
        @SerializedName("cmClassformat")
        private int classformat;
        @SerializedName("cmCreatedby")
        private int createdby;
        @SerializedName("dictionary")
        private Object dictionary;
        @SerializedName("cmIstop")
        private boolean istop;//是否置顶商品
        @SerializedName("cmClassprice")
        private int classprice;
        @SerializedName("cmGrounddate")
        private long grounddate;
        @SerializedName("cmCoid")
        private Object coid;
        @SerializedName("cmAuditingreason")
        private Object auditingreason;
        @SerializedName("cmClassname")
        private String classname;
        @SerializedName("cmIsground")
        private boolean isground;
        /**
         * At course level isfree is a boolean that reads a JSON true or false.
         * ChapterpartListBean.isfree is an int that reads a number, so the same Java name expects
         * different JSON types at the two levels.
         */
        @SerializedName("cmIsfree")
        private boolean isfree;
        @SerializedName("cmClassrecommend")
        private String classrecommend;
        @SerializedName("cmClasscoverpic")
        private String classcoverpic;
        @SerializedName("courseDescHtml")
        private String courseDescHtml;
        @SerializedName("cmIsauditing")
        private Object isauditing;
        @SerializedName("cmStudynum")
        private int studynum;//学习人数
        @SerializedName("cmEnterpriseid")
        private int enterpriseid;//所属企业
        /**
         * memberSellPrice and isMemberSell are held independently. Nothing here links the price to
         * the flag, and both come back exactly as stored.
         */
        @SerializedName("cmMembersellprice")
        private int memberSellPrice;
        @SerializedName("cmIsmembersell")
        private boolean isMemberSell;
        @SerializedName("cmIschapter")
        private boolean ischapter;//是否有章节
        @SerializedName("cmClassteacherid")
        private int classteacherid;//老师ID
        @SerializedName("cmTeachername")
        private String teacherName;//老师名称
        @SerializedName("isbuy")
        private int isbuy;//是否购买

        /**
         * watchTime and watchPartId are 0 when their keys are absent, so a reader cannot separate
         * "no earlier viewing data" from a stored 0.
         */
        @SerializedName("watchTime")
        private int watchTime;//观看时间
        @SerializedName("watchPartId")
        private int watchPartId;//上次观看的partId

        /**
         * Unannotated, so it reads key "chapterpartList". Gson builds a list of
         * ChapterpartListBean from a JSON array. The field is null when the key is missing and an
         * empty list for [].
         */
        private List<ChapterpartListBean> chapterpartList;

        public Object getBasenum() {
            return basenum;
        }

        public void setBasenum(Object basenum) {
            this.basenum = basenum;
        }

        public int getCeType() {
            return ceType;
        }

        public void setCeType(int ceType) {
            this.ceType = ceType;
        }

        public String getClasskeyword() {
            return classkeyword;
        }

        public void setClasskeyword(String classkeyword) {
            this.classkeyword = classkeyword;
        }

        public int getIsautonomy() {
            return isautonomy;
        }

        public void setIsautonomy(int isautonomy) {
            this.isautonomy = isautonomy;
        }

        public Object getClasspv() {
            return classpv;
        }

        public void setClasspv(Object classpv) {
            this.classpv = classpv;
        }

        public int getPlatformprice() {
            return platformprice;
        }

        public void setPlatformprice(int platformprice) {
            this.platformprice = platformprice;
        }

        public String getTeacherDescription() {
            return teacherDescription;
        }

        public void setTeacherDescription(String teacherDescription) {
            this.teacherDescription = teacherDescription;
        }

        public Object getGroundenddate() {
            return groundenddate;
        }

        public void setGroundenddate(Object groundenddate) {
            this.groundenddate = groundenddate;
        }

        public long getCreatedon() {
            return createdon;
        }

        public void setCreatedon(long createdon) {
            this.createdon = createdon;
        }

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }

        public int getSellprice() {
            return sellprice;
        }

        public void setSellprice(int sellprice) {
            this.sellprice = sellprice;
        }

        /**
         * Getter names such as isIsdelete come from boolean fields whose names already start with
         * "is". Gson binds fields, not accessors, so these method names play no part in which JSON
         * key is read.
         */
        public boolean isIsdelete() {
            return isdelete;
        }

        public void setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
        }

        public String getClassdescription() {
            return classdescription;
        }

        public void setClassdescription(String classdescription) {
            this.classdescription = classdescription;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClassformat() {
            return classformat;
        }

        public void setClassformat(int classformat) {
            this.classformat = classformat;
        }

        public int getCreatedby() {
            return createdby;
        }

        public void setCreatedby(int createdby) {
            this.createdby = createdby;
        }

        public Object getDictionary() {
            return dictionary;
        }

        public void setDictionary(Object dictionary) {
            this.dictionary = dictionary;
        }

        public boolean isIstop() {
            return istop;
        }

        public void setIstop(boolean istop) {
            this.istop = istop;
        }

        public int getClassprice() {
            return classprice;
        }

        public void setClassprice(int classprice) {
            this.classprice = classprice;
        }

        public long getGrounddate() {
            return grounddate;
        }

        public void setGrounddate(long grounddate) {
            this.grounddate = grounddate;
        }

        public Object getCoid() {
            return coid;
        }

        public void setCoid(Object coid) {
            this.coid = coid;
        }

        public Object getAuditingreason() {
            return auditingreason;
        }

        public void setAuditingreason(Object auditingreason) {
            this.auditingreason = auditingreason;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public boolean isIsground() {
            return isground;
        }

        public void setIsground(boolean isground) {
            this.isground = isground;
        }

        public boolean isIsfree() {
            return isfree;
        }

        public void setIsfree(boolean isfree) {
            this.isfree = isfree;
        }

        public String getClassrecommend() {
            return classrecommend;
        }

        public void setClassrecommend(String classrecommend) {
            this.classrecommend = classrecommend;
        }

        public String getClasscoverpic() {
            return classcoverpic;
        }

        public void setClasscoverpic(String classcoverpic) {
            this.classcoverpic = classcoverpic;
        }

        public String getCourseDescHtml() {
            return courseDescHtml;
        }

        public void setCourseDescHtml(String courseDescHtml) {
            this.courseDescHtml = courseDescHtml;
        }

        public Object getIsauditing() {
            return isauditing;
        }

        public void setIsauditing(Object isauditing) {
            this.isauditing = isauditing;
        }

        public int getStudynum() {
            return studynum;
        }

        public void setStudynum(int studynum) {
            this.studynum = studynum;
        }

        public int getEnterpriseid() {
            return enterpriseid;
        }

        public void setEnterpriseid(int enterpriseid) {
            this.enterpriseid = enterpriseid;
        }

        public int getMemberSellPrice() {
            return memberSellPrice;
        }

        public void setMemberSellPrice(int memberSellPrice) {
            this.memberSellPrice = memberSellPrice;
        }

        public boolean isIsMemberSell() {
            return isMemberSell;
        }

        public void setIsMemberSell(boolean isMemberSell) {
            this.isMemberSell = isMemberSell;
        }

        public boolean isIschapter() {
            return ischapter;
        }

        public void setIschapter(boolean ischapter) {
            this.ischapter = ischapter;
        }

        public int getClassteacherid() {
            return classteacherid;
        }

        public void setClassteacherid(int classteacherid) {
            this.classteacherid = classteacherid;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(int isbuy) {
            this.isbuy = isbuy;
        }

        public int getWatchTime() {
            return watchTime;
        }

        public void setWatchTime(int watchTime) {
            this.watchTime = watchTime;
        }

        public int getWatchPartId() {
            return watchPartId;
        }

        public void setWatchPartId(int watchPartId) {
            this.watchPartId = watchPartId;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean.
         */
        public List<ChapterpartListBean> getChapterpartList() {
            return chapterpartList;
        }

        public void setChapterpartList(List<ChapterpartListBean> chapterpartList) {
            this.chapterpartList = chapterpartList;
        }

        public static class ChapterpartListBean {
            private boolean isuse;
            private int chapterpartorder;
            private boolean isCheck;
            private int partFormat;
            private int isfree;
            /**
             * partsize and partduration are ints, so a JSON value above 2147483647 cannot be read
             * into them and makes Gson's parsing fail.
             */
            private int partsize;
            private boolean isdelete;
            private String url;
            private String name;
            private int id;
            private boolean isCheckSave;
            private int classid;
            private boolean isDBHave;
            private int parentid;
            /**
             * typeName is an Object, so it holds whatever JSON value arrives under "typeName",
             * such as a string, a Double or a map.
             */
            private Object typeName;
            private int watchTime;
            private int createby;
            private int partduration;
            private int watchPercentage;// 观看百分比
            private long createon;
            /**
             * Typed as ChildrenBean, so each element of a JSON "children" array becomes a
             * ChildrenBean. The field is null when the key is absent.
             */
            private List<ChildrenBean> children;

            public boolean isIsuse() {
                return isuse;
            }

            public void setIsuse(boolean isuse) {
                this.isuse = isuse;
            }

            public int getChapterpartorder() {
                return chapterpartorder;
            }

            public void setChapterpartorder(int chapterpartorder) {
                this.chapterpartorder = chapterpartorder;
            }

            /**
             * The field and its getter share the name isCheck. setCheck assigns without "this."
             * because its parameter is named check, so it does not shadow the field.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public int getPartFormat() {
                return partFormat;
            }

            public void setPartFormat(int partFormat) {
                this.partFormat = partFormat;
            }

            public int getIsfree() {
                return isfree;
            }

            public void setIsfree(int isfree) {
                this.isfree = isfree;
            }

            public int getPartsize() {
                return partsize;
            }

            public void setPartsize(int partsize) {
                this.partsize = partsize;
            }

            public boolean isIsdelete() {
                return isdelete;
            }

            public void setIsdelete(boolean isdelete) {
                this.isdelete = isdelete;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isCheckSave() {
                return isCheckSave;
            }

            public void setCheckSave(boolean checkSave) {
                isCheckSave = checkSave;
            }

            public int getClassid() {
                return classid;
            }

            public void setClassid(int classid) {
                this.classid = classid;
            }

            public boolean isDBHave() {
                return isDBHave;
            }

            public void setDBHave(boolean DBHave) {
                isDBHave = DBHave;
            }

            public boolean isDBHaveing() {
                return isDBHaveing;
            }

            public void setDBHaveing(boolean DBHaveing) {
                isDBHaveing = DBHaveing;
            }

            public boolean isIsing() {
                return ising;
            }

            public void setIsing(boolean ising) {
                this.ising = ising;
            }

            public int getParentid() {
                return parentid;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public Object getTypeName() {
                return typeName;
            }

            public void setTypeName(Object typeName) {
                this.typeName = typeName;
            }

            public int getWatchTime() {
                return watchTime;
            }

            public void setWatchTime(int watchTime) {
                this.watchTime = watchTime;
            }

            public int getCreateby() {
                return createby;
            }

            public void setCreateby(int createby) {
                this.createby = createby;
            }

            public int getPartduration() {
                return partduration;
            }

            public void setPartduration(int partduration) {
                this.partduration = partduration;
            }

            public int getWatchPercentage() {
                return watchPercentage;
            }

            public void setWatchPercentage(int watchPercentage) {
                this.watchPercentage = watchPercentage;
            }

            public long getCreateon() {
                return createon;
            }

            public void setCreateon(long createon) {
                this.createon = createon;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * These two fields are declared below the accessors that use them. Java resolves field
             * names anywhere in the class body, and under Gson's default naming they read keys
             * "isDBHaveing" and "ising" like the other fields.
             */
            private boolean isDBHaveing;
            private boolean ising;

            /**
             * Mirrors the parent's fields, but its flags carry a Group prefix: isGroupCheck,
             * isGroupCheckSave, isGroupDBHave, isGrouping and isGroupDBHaveIng. Their JSON keys
             * and accessors therefore differ from the parent's isCheck and the rest. Code that
             * handles both levels must call different methods for the same kind of flag.
             */
            public static class ChildrenBean {
                private boolean isuse;
                private int chapterpartorder;
                private boolean isGroupCheck;
                private int partFormat;
                private int isfree;
                private boolean isGroupCheckSave;
                private int partsize;
                private boolean isdelete;
                private String url;
                private String name;
                private int id;
                private int classid;
                private boolean isGroupDBHave;
                private boolean isGrouping;
                private int parentid;
                private Object typeName;
                private int watchTime;
                private int createby;
                private int partduration;//时长
                private boolean isGroupDBHaveIng;
                private int watchPercentage;// 观看百分比
                private long createon;
                /**
                 * The typing stops here: elements of this list are untyped, so Gson yields maps,
                 * or other plain JSON values, for any deeper nodes, not beans.
                 */
                private List<?> children;

                public boolean isIsuse() {
                    return isuse;
                }

                public void setIsuse(boolean isuse) {
                    this.isuse = isuse;
                }

                public int getChapterpartorder() {
                    return chapterpartorder;
                }

                public void setChapterpartorder(int chapterpartorder) {
                    this.chapterpartorder = chapterpartorder;
                }

                public boolean isGroupCheck() {
                    return isGroupCheck;
                }

                public void setGroupCheck(boolean groupCheck) {
                    isGroupCheck = groupCheck;
                }

                public int getPartFormat() {
                    return partFormat;
                }

                public void setPartFormat(int partFormat) {
                    this.partFormat = partFormat;
                }

                public int getIsfree() {
                    return isfree;
                }

                public void setIsfree(int isfree) {
                    this.isfree = isfree;
                }

                public boolean isGroupCheckSave() {
                    return isGroupCheckSave;
                }

                public void setGroupCheckSave(boolean groupCheckSave) {
                    isGroupCheckSave = groupCheckSave;
                }

                public int getPartsize() {
                    return partsize;
                }

                public void setPartsize(int partsize) {
                    this.partsize = partsize;
                }

                public boolean isIsdelete() {
                    return isdelete;
                }

                public void setIsdelete(boolean isdelete) {
                    this.isdelete = isdelete;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getClassid() {
                    return classid;
                }

                public void setClassid(int classid) {
                    this.classid = classid;
                }

                public boolean isGroupDBHave() {
                    return isGroupDBHave;
                }

                public void setGroupDBHave(boolean groupDBHave) {
                    isGroupDBHave = groupDBHave;
                }

                public boolean isGrouping() {
                    return isGrouping;
                }

                public void setGrouping(boolean grouping) {
                    isGrouping = grouping;
                }

                public int getParentid() {
                    return parentid;
                }

                public void setParentid(int parentid) {
                    this.parentid = parentid;
                }

                public Object getTypeName() {
                    return typeName;
                }

                public void setTypeName(Object typeName) {
                    this.typeName = typeName;
                }

                public int getWatchTime() {
                    return watchTime;
                }

                public void setWatchTime(int watchTime) {
                    this.watchTime = watchTime;
                }

                public int getCreateby() {
                    return createby;
                }

                public void setCreateby(int createby) {
                    this.createby = createby;
                }

                public int getPartduration() {
                    return partduration;
                }

                public void setPartduration(int partduration) {
                    this.partduration = partduration;
                }

                public boolean isGroupDBHaveIng() {
                    return isGroupDBHaveIng;
                }

                public void setGroupDBHaveIng(boolean groupDBHaveIng) {
                    isGroupDBHaveIng = groupDBHaveIng;
                }

                public int getWatchPercentage() {
                    return watchPercentage;
                }

                public void setWatchPercentage(int watchPercentage) {
                    this.watchPercentage = watchPercentage;
                }

                public long getCreateon() {
                    return createon;
                }

                public void setCreateon(long createon) {
                    this.createon = createon;
                }

                /**
                 * Because the element type is a wildcard, callers can read elements only as Object
                 * and cannot add to the list without a cast. The stored list itself is returned.
                 */
                public List<?> getChildren() {
                    return children;
                }

                public void setChildren(List<?> children) {
                    this.children = children;
                }
            }
        }
    }
}
