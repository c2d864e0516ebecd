/*
 * Holds one item's word, audio and image strings as plain get/set pairs. Nothing here checks or
 * derives a value, so each field stays null until its setter runs.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

/**
 * Body of question type 1.
 */
public class WordBean {

    private String word;
    private String audio;
    private String image;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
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
