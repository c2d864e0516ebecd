/*
 * Holds one image and a list of sentence items, each pairing a sentence with its audio string. It
 * has no answer field and no logic; its getters return what the setters stored.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

import java.util.List;

/**
 * Body of question type 9.
 */
public class SceneFollowUpBean {

    private String image;
    private List<ItemsBean> items;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested, so ItemsBean objects can be built on their own, without a SceneFollowUpBean
     * instance.
     */
    public static class ItemsBean {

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
