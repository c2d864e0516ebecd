/*
 * Carries one item's word, question text, phoneme, audio and image as plain strings with get/set
 * pairs. Nothing is checked or derived here, and every field stays null until its setter runs.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

/**
 * One item of question type 7.
 */
public class WordsCombineBean {

    private String word;
    /**
     * Nothing in this class finds, counts or fills the blanks; the marker matters only to code
     * that reads the text.
     */
    private String question; // "_" marks a blank
    private String phoneme;
    private String audio;
    private String image;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPhoneme() {
        return phoneme;
    }

    public void setPhoneme(String phoneme) {
        this.phoneme = phoneme;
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
