/*
 * Models one course of a series: its name, description, extra knowledge text and a KnowledgeBean
 * of words, phrases and sentences. KnowledgeBean is a sibling of ResultBean, not nested inside it,
 * so other beans can refer to it as CourseInfoBean.KnowledgeBean without going through this
 * response's result type.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * One MR course of a series (URL.COURSE_INFO).
 */
public class CourseInfoBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String name;
        private String description;
        /**
         * Plain text kept apart from the structured knowledge lists; null until set.
         */
        private String extra_knowledge;
        /**
         * The whole object can be null, as can each list inside it, so callers check both levels
         * before reading words.
         */
        private KnowledgeBean knowledge;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExtra_knowledge() {
            return extra_knowledge;
        }

        public void setExtra_knowledge(String extra_knowledge) {
            this.extra_knowledge = extra_knowledge;
        }

        public KnowledgeBean getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(KnowledgeBean knowledge) {
            this.knowledge = knowledge;
        }
    }

    /**
     * Knowledge points of a lesson, also used by MyLessonInfoBean and PsLessonDetailBean.
     * Each list is null when the key is absent.
     */
    public static class KnowledgeBean {

        /**
         * getWords().size() is only safe after a null check; an empty list and an absent one both
         * mean there are no words to show.
         */
        private List<String> words;
        private List<String> phrases;
        private List<String> sentences;

        public List<String> getWords() {
            return words;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }

        public List<String> getPhrases() {
            return phrases;
        }

        public void setPhrases(List<String> phrases) {
            this.phrases = phrases;
        }

        public List<String> getSentences() {
            return sentences;
        }

        public void setSentences(List<String> sentences) {
            this.sentences = sentences;
        }
    }
}
