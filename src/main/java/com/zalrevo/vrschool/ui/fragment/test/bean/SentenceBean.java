/*
 * Holds one sentence with its audio and image strings, with no logic. It has the same fields as
 * FillWordBean, which is used per item rather than as a whole body.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

/**
 * Body of question type 2.
 */
public class SentenceBean {

    private String sentence;
    private String audio;
    private String image;

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
