/*
 * Holds one task row for the home page as a plain model with no checks. A row has title and
 * content text, start and end times, separate id fields for an offline lesson and an MR lesson, a
 * type, and three task flags. Callers fill every field through the setters.
 */
package com.zalrevo.vrschool.http.model;

/**
 * One row of the home page task list.
 */
public class CourseTaskModel {

    private String title;
    private String content;
    /**
     * startTime and endTime are longs with no unit stated here. The lesson beans with matching
     * times hold seconds, so keep one unit when copying between them.
     */
    private long startTime;
    private long endTime;
    /**
     * Id for the offline kind of lesson, held apart from lesson_id and course_id.
     */
    private String ps_lesson_id;
    private String lesson_id;
    private String course_id;
    /**
     * 0 until set, so a row whose type was never set reads as the first listed kind.
     */
    private int type; // 0 线下课, 1 MR课
    /**
     * Same three flags as MyPsTasksBean.ResultBean.DataBean; all are false unless set.
     */
    private boolean show_prep;
    private boolean show_hw;
    private boolean show_report;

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

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShow_prep() {
        return show_prep;
    }

    public void setShow_prep(boolean show_prep) {
        this.show_prep = show_prep;
    }

    public boolean isShow_hw() {
        return show_hw;
    }

    public void setShow_hw(boolean show_hw) {
        this.show_hw = show_hw;
    }

    public boolean isShow_report() {
        return show_report;
    }

    public void setShow_report(boolean show_report) {
        this.show_report = show_report;
    }
}
