/*
 * Holds one list entry's name, picture address and counts, set together by a five-argument
 * constructor and changeable through setters.
 */
package com.altebex.main.activity.moduler.course.model;

public class CourseListBean {
    /**
     * CourseName : 电火花线切割
     * TotalClass : 8
     * Studyed : 0
     * TopicID : 1008000
     */

    private String CourseName;
    private String pictureURL;
    private int TotalClass;
    /**
     * A plain int with no check against TotalClass, so nothing here keeps it at or below the
     * total.
     */
    private int Studyed;
    private int TopicID;

    /**
     * Assigns the capitalised fields without this. because the lower-case parameter names do not
     * shadow them; only pictureURL shares its parameter's name and so needs this.pictureURL.
     */
    public CourseListBean(String courseName, String pictureURL, int totalClass, int studyed, int topicID) {
        CourseName = courseName;
        this.pictureURL = pictureURL;
        TotalClass = totalClass;
        Studyed = studyed;
        TopicID = topicID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public int getTotalClass() {
        return TotalClass;
    }

    public void setTotalClass(int TotalClass) {
        this.TotalClass = TotalClass;
    }

    public int getStudyed() {
        return Studyed;
    }

    public void setStudyed(int Studyed) {
        this.Studyed = Studyed;
    }

    public int getTopicID() {
        return TopicID;
    }

    public void setTopicID(int TopicID) {
        this.TopicID = TopicID;
    }
}
