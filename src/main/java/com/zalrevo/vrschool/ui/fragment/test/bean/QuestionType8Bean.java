/*
 * Holds one image string, a list of audio strings and the answer; nothing compares answer with the
 * size of audios.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

import java.util.List;

/**
 * Body of question type 8.
 */
public class QuestionType8Bean {

    private String image;
    private List<String> audios;
    /**
     * Stored as given; counting from 1, a value of 1 is the first position.
     */
    private int answer; // 1-based

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getAudios() {
        return audios;
    }

    public void setAudios(List<String> audios) {
        this.audios = audios;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
