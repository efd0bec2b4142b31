/*
 * Holds one course's values and makes them Parcelable, so an instance can be written into an
 * Android Parcel and rebuilt from it. writeToParcel writes the thirteen fields in a fixed order,
 * the Parcel constructor reads them back in that same order, and CREATOR exposes that constructor
 * to the platform. The two sequences must stay aligned, since a Parcel carries no field names.
 */
package com.altebex.main.activity.moduler.course.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseBean implements Parcelable {
    /**
     * ClassRecommend : 以Soildworks2012中文版为平台，结合工厂实际设计要求，讲解现代数字化模具设计的方法。
     * IsFree : false
     * ClassPrice : 1199
     * ClassFormat : 1
     * ClassName : 现代数字化模具设计  Soildworks
     * SellPrice : 0
     * ClassTeacherID : 301
     * StudyNum : 0
     * ID : 1000012
     * ClassDescription : 现代数字化模具设计技术
     * ClassTag : 0
     * IsChapter : false
     */

    private String ClassRecommend;
    private boolean IsFree;
    private int ClassPrice;
    private int ClassFormat;
    private String ClassName;
    private int SellPrice;
    private int ClassTeacherID;
    private String ClassCoverPic;
    private int StudyNum;
    /**
     * An int here, while CourseDBBean keeps its course id as a String courseId.
     */
    private int ID;
    private String ClassDescription;
    private int ClassTag;
    private boolean IsChapter;

    public String getClassRecommend() {
        return ClassRecommend;
    }

    public void setClassRecommend(String ClassRecommend) {
        this.ClassRecommend = ClassRecommend;
    }

    /**
     * Getter for IsFree; its name is getIsisFree, not isIsFree or getIsFree, so callers must use
     * this exact name.
     */
    public boolean getIsisFree() {
        return IsFree;
    }

    public void setIsFree(boolean IsFree) {
        this.IsFree = IsFree;
    }

    public int getClassPrice() {
        return ClassPrice;
    }

    public void setClassPrice(int ClassPrice) {
        this.ClassPrice = ClassPrice;
    }

    public int getClassFormat() {
        return ClassFormat;
    }

    public void setClassFormat(int ClassFormat) {
        this.ClassFormat = ClassFormat;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public int getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(int SellPrice) {
        this.SellPrice = SellPrice;
    }

    public int getClassTeacherID() {
        return ClassTeacherID;
    }

    public void setClassTeacherID(int ClassTeacherID) {
        this.ClassTeacherID = ClassTeacherID;
    }

    public String getClassCoverPic() {
        return ClassCoverPic;
    }

    public void setClassCoverPic(String ClassCoverPic) {
        this.ClassCoverPic = ClassCoverPic;
    }

    public int getStudyNum() {
        return StudyNum;
    }

    public void setStudyNum(int StudyNum) {
        this.StudyNum = StudyNum;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getClassDescription() {
        return ClassDescription;
    }

    public void setClassDescription(String ClassDescription) {
        this.ClassDescription = ClassDescription;
    }

    public int getClassTag() {
        return ClassTag;
    }

    public void setClassTag(int ClassTag) {
        this.ClassTag = ClassTag;
    }

    public boolean getIsChapter() {
        return IsChapter;
    }

    public void setIsChapter(boolean IsChapter) {
        this.IsChapter = IsChapter;
    }
    /**
     * Returns 0 because none of the written fields are special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ClassRecommend);
        // Booleans are written as one byte, 1 for true and 0 for false; the reader maps any
        // non-zero byte back to true.
        dest.writeByte((byte) (this.IsFree ? 1 : 0));
        dest.writeInt(this.ClassPrice);
        dest.writeInt(this.ClassFormat);
        dest.writeString(this.ClassName);
        dest.writeInt(this.SellPrice);
        dest.writeInt(this.ClassTeacherID);
        dest.writeString(this.ClassCoverPic);
        dest.writeInt(this.StudyNum);
        dest.writeInt(this.ID);
        dest.writeString(this.ClassDescription);
        dest.writeInt(this.ClassTag);
        dest.writeByte((byte) (this.IsChapter ? 1 : 0));
    }

    /**
     * Leaves every field at its default (null strings, 0 numbers, false flags) so the values can
     * be filled in through setters.
     */
    public CourseBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding, removing or reordering a
     * field on one side only shifts every later read, so dropping the ClassFormat write would make
     * each following read take the value meant for the field after it.
     */
    protected CourseBean(Parcel in) {
        this.ClassRecommend = in.readString();
        this.IsFree = in.readByte() != 0;
        this.ClassPrice = in.readInt();
        this.ClassFormat = in.readInt();
        this.ClassName = in.readString();
        this.SellPrice = in.readInt();
        this.ClassTeacherID = in.readInt();
        this.ClassCoverPic = in.readString();
        this.StudyNum = in.readInt();
        this.ID = in.readInt();
        this.ClassDescription = in.readString();
        this.ClassTag = in.readInt();
        this.IsChapter = in.readByte() != 0;
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel; newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CourseBean> CREATOR = new Parcelable.Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel source) {
            return new CourseBean(source);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };
}
