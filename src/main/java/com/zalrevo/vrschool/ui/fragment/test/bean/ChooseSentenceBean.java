/*
 * Holds a title image, a title audio, a list of sentence choices each with its own audio, and the
 * answer. Each getter returns what its setter stored, and no field is checked.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

import java.util.List;

/**
 * Body of question type 4.
 */
public class ChooseSentenceBean {

    private String title_image;
    private String title_audio;
    private List<Item> items;
    /**
     * Counting from 1, a stored 3 means zero-based list index 2; left unset it stays 0, below the
     * smallest 1-based value.
     */
    private int answer; // 1-based

    public String getTitle_image() {
        return title_image;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    public String getTitle_audio() {
        return title_audio;
    }

    public void setTitle_audio(String title_audio) {
        this.title_audio = title_audio;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    /**
     * Static nested, so items can be built without a ChooseSentenceBean instance.
     */
    public static class Item {

        private String sentence;
        private String audio;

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
    }
}
