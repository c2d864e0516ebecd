/*
 * Realm record holding four integer status values for one item, keyed by a string id. All four
 * start at 0 from the constructor, and the getters and setters read and write them unchanged.
 */
package com.zalrevo.vrschool.dao.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CourseStatusModel extends RealmObject {
    @PrimaryKey
    private String id;

    private int prepStatus;

    private int mr_lessonStatus;

    private int mr_lesson_start ;

    private int hw_status;

    /**
     * The constructor sets each status to 0, so a fresh record reads 0 for all four before any
     * setter runs.
     */
    public CourseStatusModel(){
        prepStatus = 0;
        mr_lessonStatus = 0;
        mr_lesson_start = 0;
        hw_status = 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
