/*
 * Mutable holder for one lesson's identifiers and four integer status fields, filled through
 * setters and read through getters with no validation. The id strings start as null and every
 * status field starts at 0.
 */
package com.zalrevo.vrschool.ui.fragment.test.model;

public class CourseStatusModel {

    private String mr_lesson_id;
    private String mr_course_id;
    /**
     * Each status field reads 0 until set, and this class gives no meaning to any value, so
     * callers decide what the numbers stand for.
     */
    private int prepStatus = 0;//状态
    private int mr_lessonStatus = 0;
    private int mr_lesson_start = 0;//是否上课
    private int hw_status = 0;//是否有作业

    public String getMr_lesson_id() {
        return mr_lesson_id;
    }

    public void setMr_lesson_id(String mr_lesson_id) {
        this.mr_lesson_id = mr_lesson_id;
    }

    public String getMr_course_id() {
        return mr_course_id;
    }

    public void setMr_course_id(String mr_course_id) {
        this.mr_course_id = mr_course_id;
    }

    public int getPrepStatus() {
        return prepStatus;
    }

    public void setPrepStatus(int prepStatus) {
        this.prepStatus = prepStatus;
    }

    public int getMr_lessonStatus() {
        return mr_lessonStatus;
    }

    public void setMr_lessonStatus(int mr_lessonStatus) {
        this.mr_lessonStatus = mr_lessonStatus;
    }

    public int getMr_lesson_start() {
        return mr_lesson_start;
    }

    public void setMr_lesson_start(int mr_lesson_start) {
        this.mr_lesson_start = mr_lesson_start;
    }

    public int getHw_status() {
        return hw_status;
    }

    public void setHw_status(int hw_status) {
        this.hw_status = hw_status;
    }
}
