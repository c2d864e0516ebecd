/*
 * Carries one answered question from a question page to the homework screen: whether the answer
 * was right, its stars, its id and, for speaking questions, the evaluation result. The constructor
 * takes only the target class name, and the setters fill in the rest afterwards.
 */
package com.zalrevo.vrschool.event;

import com.tencent.taisdk.TAIOralEvaluationRet;

import event.BaseEvent;

/**
 * 作业中一道题的作答结果，发给 HomeWorkActivity
 */
public class WorkEvent extends BaseEvent {
    /**
     * Unset fields keep Java defaults, so an event sent without setStar reports 0 stars, and one
     * sent without setIs_correct reports false.
     */
    private boolean is_correct;
    private int star;
    private String question_id;
    /** 口语评测结果，非口语题为 null */
    private TAIOralEvaluationRet taiOralEvaluationRet;

    public WorkEvent(String className) {
        super(className);
    }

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

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public TAIOralEvaluationRet getTaiOralEvaluationRet() {
        return taiOralEvaluationRet;
    }

    public void setTaiOralEvaluationRet(TAIOralEvaluationRet taiOralEvaluationRet) {
        this.taiOralEvaluationRet = taiOralEvaluationRet;
    }
}
