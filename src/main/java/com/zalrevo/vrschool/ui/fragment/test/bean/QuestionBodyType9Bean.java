/*
 * Carries the data for one sorting question: a display string, an answer string and a list of
 * pieces to show. Each is read and written through plain accessors with no checks, so each stays
 * null until its setter runs.
 */
package com.zalrevo.vrschool.ui.fragment.test.bean;

import java.util.List;

/**
 * 此类对外建议调用：
 * getSentence()获取可以展示的句型
 * getSentence_str()  获取标准答案的字符串
 */
public class QuestionBodyType9Bean {
    private String sentence;//展示用  排序字符串
    private String sentence_str;//答案  排序答案
    private List<String> sentence_list;//展示的的排序素材

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence_str() {
        return sentence_str;
    }

    public void setSentence_str(String sentence_str) {
        this.sentence_str = sentence_str;
    }

    public List<String> getSentence_list() {
        return sentence_list;
    }

    public void setSentence_list(List<String> sentence_list) {
        this.sentence_list = sentence_list;
    }


}
