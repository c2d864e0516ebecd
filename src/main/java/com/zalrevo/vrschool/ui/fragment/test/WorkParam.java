/*
 * Plain holder of one answer: question id, whether it was right, and a star count. Nothing ties
 * star to is_correct, and unset fields stay null, false and 0.
 */
package com.zalrevo.vrschool.ui.fragment.test;

/**
 * One answer record of a homework submission.
 */
public class WorkParam {

    private String question_id;
    private boolean is_correct;
    private int star;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    /**
     * The getter name is built from the field name is_correct.
     */
    public boolean isIs_correct() {
        return is_correct;
    }

    public void setIs_correct(boolean is_correct) {
        this.is_correct = is_correct;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
