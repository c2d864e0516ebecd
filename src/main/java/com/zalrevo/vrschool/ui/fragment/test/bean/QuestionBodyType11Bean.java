/*
 * Holds text content, an audio string, a list of option strings and the answer, with no checks.
 * Each getter returns what its setter last stored, and unset fields read as null or 0.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

import java.util.List;

/**
 * Body of question type 11.
 */
public class QuestionBodyType11Bean {

    private String content;
    private String audio;
    private List<String> options;
    /**
     * The default of 0 lies below the 1-based range.
     */
    private int answer; // 1-based

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
