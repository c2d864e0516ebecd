/*
 * Holds a study plan entry's title, text, image, lesson id, a kind code and a start and end time,
 * with no logic of its own. Each getter returns what its setter last stored, and a field never set
 * keeps the Java default: null for the strings and 0 for the numbers.
 */
package com.zalrevo.vrschool.http.model;

/**
 * One row of the home page study plan.
 */
public class StudyPlanModel {

    private String title;
    private String content;
    /**
     * No check ties the two times together, so nothing forces endTime to come after startTime.
     */
    private long startTime;
    private long endTime;
    private String ps_lesson_id;
    /**
     * Left unset, this reads as 0, the first code listed.
     */
    private int type; // 0 线下课, 1 MR课
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPs_lesson_id() {
        return ps_lesson_id;
    }

    public void setPs_lesson_id(String ps_lesson_id) {
        this.ps_lesson_id = ps_lesson_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
