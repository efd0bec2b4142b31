/*
 * Holds a list of course records, each a ResultBean with 38 fields, as a plain Serializable bean
 * filled through setters and read through getters. Only id, classpv and isautonomy are int and
 * only classcoverpic, classname and teacherName are String; the other 32 fields are typed Object,
 * so their content depends entirely on what is stored. Neither class validates or copies anything:
 * getters return the stored references and setters overwrite them. The two toString methods nest,
 * so printing the outer bean prints every record in full.
 */
package com.altebex.main.activity.moduler.course.m;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean also serializes the list and every ResultBean in it; with no
 * serialVersionUID declared, the JVM derives one from the class shape, so adding or removing
 * members stops earlier serialized copies from being read back.
 */
public class CourseCenterBean implements Serializable {


    /**
     * Null until setResult is called; null and an empty list are both accepted without checks, and
     * toString prints them as result=null and result=[] respectively.
     */
    private List<ResultBean> result;

    /**
     * Returns the live list rather than a copy, so adding or removing elements through it changes
     * this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Relies on List.toString, which calls ResultBean.toString for each element, e.g. one record
     * with id 7 prints as CourseCenterBean{result=[ResultBean{id=7, ...}]}.
     */
    @Override
    public String toString() {
        return "CourseCenterBean{" +
                "result=" + result +
                '}';
    }

    /**
     * Must stay Serializable because the enclosing bean's list holds it; as a static nested class
     * it carries no hidden reference to a CourseCenterBean instance.
     */
    public static class ResultBean implements Serializable{

        /**
         * Object-typed fields accept any value; serialization succeeds only if every non-null
         * value stored in them is itself Serializable, otherwise writeObject throws
         * NotSerializableException.
         */
        private Object auditingreason;
        private Object basenum;
        private Object chapterpartList;
        private String classcoverpic;
        private Object classdescription;
        private Object classformat;
        private Object classkeyword;
        private String classname;
        private Object classprice;
        /**
         * Primitive int fields such as classpv default to 0, so a record whose count was never set
         * reads the same as one with a real count of zero.
         */
        private int classpv;
        private Object classrecommend;
        private Object classteacherid;
        private Object classtype;
        private Object coid;
        private Object createdby;
        private Object createdon;
        private Object dictionary;
        private Object enterpriseid;
        private Object grounddate;
        private Object groundenddate;
        /**
         * id is never null; an unset id reads as 0, and toString prints it first.
         */
        private int id;
        private Object isMemberSell;
        private Object isauditing;
        /**
         * isautonomy is an int rather than a boolean, and nothing limits its range, so any int is
         * stored as given.
         */
        private int isautonomy;
        private Object ischapter;
        private Object isdelete;
        private Object isfree;
        private Object isground;
        private Object istop;
        private Object memberSellPrice;
        private Object platformprice;
        private Object sellprice;
        private Object studynum;
        private Object tabEnterprise;
        private Object tabTeacher;
        private Object teacherDescription;
        private String teacherName;
        private Object type;

        /**
         * Object getters such as this return null until their setter runs; a reader must check the
         * runtime type before casting or risk a ClassCastException.
         */
        public Object getAuditingreason() {
            return auditingreason;
        }

        public void setAuditingreason(Object auditingreason) {
            this.auditingreason = auditingreason;
        }

        public Object getBasenum() {
            return basenum;
        }

        public void setBasenum(Object basenum) {
            this.basenum = basenum;
        }

        /**
         * chapterpartList is typed Object, not a List, so iterating it needs a cast checked
         * against its runtime type.
         */
        public Object getChapterpartList() {
            return chapterpartList;
        }

        public void setChapterpartList(Object chapterpartList) {
            this.chapterpartList = chapterpartList;
        }

        /**
         * Returns the stored String as is; it may be null, and no trimming or format check happens
         * here.
         */
        public String getClasscoverpic() {
            return classcoverpic;
        }

        public void setClasscoverpic(String classcoverpic) {
            this.classcoverpic = classcoverpic;
        }

        public Object getClassdescription() {
            return classdescription;
        }

        public void setClassdescription(Object classdescription) {
            this.classdescription = classdescription;
        }

        public Object getClassformat() {
            return classformat;
        }

        public void setClassformat(Object classformat) {
            this.classformat = classformat;
        }

        public Object getClasskeyword() {
            return classkeyword;
        }

        public void setClasskeyword(Object classkeyword) {
            this.classkeyword = classkeyword;
        }

        /**
         * toString prints classname in quotes, so a null value shows as classname='null' rather
         * than being left out.
         */
        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public Object getClassprice() {
            return classprice;
        }

        public void setClassprice(Object classprice) {
            this.classprice = classprice;
        }

        /**
         * Returns 0 when no count was ever stored, because the field is a primitive int.
         */
        public int getClasspv() {
            return classpv;
        }

        /**
         * Accepts any int, negative values included; nothing here clamps or checks it.
         */
        public void setClasspv(int classpv) {
            this.classpv = classpv;
        }

        public Object getClassrecommend() {
            return classrecommend;
        }

        public void setClassrecommend(Object classrecommend) {
            this.classrecommend = classrecommend;
        }

        public Object getClassteacherid() {
            return classteacherid;
        }

        public void setClassteacherid(Object classteacherid) {
            this.classteacherid = classteacherid;
        }

        public Object getClasstype() {
            return classtype;
        }

        public void setClasstype(Object classtype) {
            this.classtype = classtype;
        }

        public Object getCoid() {
            return coid;
        }

        public void setCoid(Object coid) {
            this.coid = coid;
        }

        public Object getCreatedby() {
            return createdby;
        }

        public void setCreatedby(Object createdby) {
            this.createdby = createdby;
        }

        /**
         * Whatever representation was stored for createdon comes back unchanged; no date parsing
         * or conversion happens in this bean.
         */
        public Object getCreatedon() {
            return createdon;
        }

        public void setCreatedon(Object createdon) {
            this.createdon = createdon;
        }

        public Object getDictionary() {
            return dictionary;
        }

        public void setDictionary(Object dictionary) {
            this.dictionary = dictionary;
        }

        public Object getEnterpriseid() {
            return enterpriseid;
        }

        public void setEnterpriseid(Object enterpriseid) {
            this.enterpriseid = enterpriseid;
        }

        public Object getGrounddate() {
            return grounddate;
        }

        public void setGrounddate(Object grounddate) {
            this.grounddate = grounddate;
        }

        public Object getGroundenddate() {
            return groundenddate;
        }

        public void setGroundenddate(Object groundenddate) {
            this.groundenddate = groundenddate;
        }

        public int getId() {
            return id;
        }

        /**
         * Overwrites without a check, so two records can share the same id; nothing in the bean
         * enforces uniqueness.
         */
        public void setId(int id) {
            this.id = id;
        }

        public Object getIsMemberSell() {
            return isMemberSell;
        }

        public void setIsMemberSell(Object isMemberSell) {
            this.isMemberSell = isMemberSell;
        }

        public Object getIsauditing() {
            return isauditing;
        }

        public void setIsauditing(Object isauditing) {
            this.isauditing = isauditing;
        }

        public int getIsautonomy() {
            return isautonomy;
        }

        public void setIsautonomy(int isautonomy) {
            this.isautonomy = isautonomy;
        }

        public Object getIschapter() {
            return ischapter;
        }

        public void setIschapter(Object ischapter) {
            this.ischapter = ischapter;
        }

        public Object getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(Object isdelete) {
            this.isdelete = isdelete;
        }

        public Object getIsfree() {
            return isfree;
        }

        public void setIsfree(Object isfree) {
            this.isfree = isfree;
        }

        public Object getIsground() {
            return isground;
        }

        public void setIsground(Object isground) {
            this.isground = isground;
        }

        public Object getIstop() {
            return istop;
        }

        public void setIstop(Object istop) {
            this.istop = istop;
        }

        public Object getMemberSellPrice() {
            return memberSellPrice;
        }

        public void setMemberSellPrice(Object memberSellPrice) {
            this.memberSellPrice = memberSellPrice;
        }

        public Object getPlatformprice() {
            return platformprice;
        }

        public void setPlatformprice(Object platformprice) {
            this.platformprice = platformprice;
        }

        /**
         * Price fields like sellprice are Object, so a caller doing arithmetic must first convert
         * the stored value; none of the price getters convert anything.
         */
        public Object getSellprice() {
            return sellprice;
        }

        public void setSellprice(Object sellprice) {
            this.sellprice = sellprice;
        }

        public Object getStudynum() {
            return studynum;
        }

        public void setStudynum(Object studynum) {
            this.studynum = studynum;
        }

        public Object getTabEnterprise() {
            return tabEnterprise;
        }

        public void setTabEnterprise(Object tabEnterprise) {
            this.tabEnterprise = tabEnterprise;
        }

        public Object getTabTeacher() {
            return tabTeacher;
        }

        public void setTabTeacher(Object tabTeacher) {
            this.tabTeacher = tabTeacher;
        }

        public Object getTeacherDescription() {
            return teacherDescription;
        }

        public void setTeacherDescription(Object teacherDescription) {
            this.teacherDescription = teacherDescription;
        }

        /**
         * teacherName, like classname and classcoverpic, is quoted in toString output.
         */
        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public Object getType() {
            return type;
        }

        /**
         * Replaces any earlier value, null included; the bean keeps no history or default.
         */
        public void setType(Object type) {
            this.type = type;
        }

        /**
         * Prints fields in a different order from their declarations, starting with id and
         * classname and ending with chapterpartList and dictionary, e.g. a record with id 3 and
         * classname Math starts ResultBean{id=3, classname='Math', ...}.
         */
        @Override
        public String toString() {
            // Object fields print through their own toString, or as null, so a stored object that
            // does not override toString shows as its class name and hash code.
            return "ResultBean{" +
                    "id=" + id +
                    ", classname='" + classname + '\'' +
                    ", classrecommend=" + classrecommend +
                    ", classkeyword=" + classkeyword +
                    ", classteacherid=" + classteacherid +
                    ", classcoverpic='" + classcoverpic + '\'' +
                    ", classtype=" + classtype +
                    ", classdescription=" + classdescription +
                    ", classformat=" + classformat +
                    ", isground=" + isground +
                    ", istop=" + istop +
                    ", grounddate=" + grounddate +
                    ", groundenddate=" + groundenddate +
                    ", isdelete=" + isdelete +
                    ", enterpriseid=" + enterpriseid +
                    ", ischapter=" + ischapter +
                    ", createdon=" + createdon +
                    ", createdby=" + createdby +
                    ", isfree=" + isfree +
                    ", classprice=" + classprice +
                    ", sellprice=" + sellprice +
                    ", memberSellPrice=" + memberSellPrice +
                    ", isMemberSell=" + isMemberSell +
                    ", platformprice=" + platformprice +
                    ", basenum=" + basenum +
                    ", studynum=" + studynum +
                    ", tabTeacher=" + tabTeacher +
                    ", tabEnterprise=" + tabEnterprise +
                    ", isautonomy=" + isautonomy +
                    ", isauditing=" + isauditing +
                    ", auditingreason=" + auditingreason +
                    ", classpv=" + classpv +
                    ", coid=" + coid +
                    ", type=" + type +
                    ", teacherName='" + teacherName + '\'' +
                    ", teacherDescription=" + teacherDescription +
                    ", chapterpartList=" + chapterpartList +
                    ", dictionary=" + dictionary +
                    '}';
        }
    }
}
