/*
 * Holds one word with an image and an audio string, the same three fields as FillWordBean in
 * another order; it has no logic, and unset fields read as null.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

/**
 * One item of question type 6.
 */
public class MatchBean {

    private String word;
    private String image;
    private String audio;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
