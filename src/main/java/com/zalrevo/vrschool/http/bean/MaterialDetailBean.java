/*
 * Models one textbook's detail: image, name, grade, intro text and a list of chapter strings,
 * inside a code and message envelope.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * One textbook (URL.MY_TEXT_BOOKS_DETAIL).
 */
public class MaterialDetailBean {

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

        private String img;
        /**
         * Book name; null until set.
         */
        private String name;
        /**
         * An int that is 0 until set, so a missing grade reads as 0 rather than null.
         */
        private int grade;
        /**
         * Free text; null until set.
         */
        private String intro;
        /**
         * Each chapter is a single string, kept in list order; null until set, so a chapter list
         * needs a null check before size().
         */
        private List<String> chapters;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public List<String> getChapters() {
            return chapters;
        }

        public void setChapters(List<String> chapters) {
            this.chapters = chapters;
        }
    }
}
