/*
 * Pairs a class with one learning record, filled by a six-argument constructor and editable
 * through setters; there is no empty constructor.
 */
package com.altebex.main.activity.moduler.course.model;

/**
 * 课程对应的学习时间
 */
public class CourseStudyTimeBean {

    /**
     * ClassName : Ui交互设计作业制作规范
     * LearnDate : 1500226722000
     * ClassID : 1000031
     * Duration : 158914
     * Partid : 1000127
     */

    private int Partid;
    private String ClassName;
    private String ClassCoverPic;
    /**
     * A long, unlike the int Duration, so it can hold values above 2147483647.
     */
    private long LearnDate;
    private int ClassID;
    private int Duration;


    /**
     * Takes partId last even though Partid is declared first, so arguments follow this parameter
     * order rather than field order; the capitalised fields are assigned without this. because the
     * parameter names differ from them in case.
     */
    public CourseStudyTimeBean(String className, String classCoverPic, long learnDate, int classID, int duration, int partId) {
        ClassName = className;
        ClassCoverPic = classCoverPic;
        LearnDate = learnDate;
        ClassID = classID;
        Duration = duration;
        Partid = partId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getClassCoverPic() {
        return ClassCoverPic;
    }

    public void setClassCoverPic(String ClassCoverPic) {
        this.ClassCoverPic = ClassCoverPic;
    }

    public long getLearnDate() {
        return LearnDate;
    }

    public void setLearnDate(long LearnDate) {
        this.LearnDate = LearnDate;
    }

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int ClassID) {
        this.ClassID = ClassID;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public int getPartid() {
        return Partid;
    }

    public void setPartid(int Partid) {
        this.Partid = Partid;
    }
}
