/*
 * Holds an audio string, a list of image strings and the answer, with no logic or checks; nothing
 * compares answer with the size of images.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

import java.util.List;

/**
 * Body of question type 5.
 */
public class ChoosePicBean {

    private String audio;
    private List<String> images;
    /**
     * Counting from 1, a stored 2 means zero-based list index 1.
     */
    private int answer; // 1-based

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
