/*
 * Models the teacher's lesson report: an overall knowledge level, a list of per-question learning
 * stars with text, a list of question-to-colour pairs for a chart, and a closing description.
 * Lists and strings stay null until set and the int starts at 0, so a report with no fields reads
 * as level 0 with nothing to list.
 */
package com.zalrevo.vrschool.http.bean;

import java.util.List;

/**
 * Teacher's report of one MR lesson (URL.TEACHER_COMMENT_DETAIL).
 */
public class CommentDetailBean {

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

        private int knowledge_level; // 0-100
        /**
         * One entry per question, each holding its own star count and a text description.
         */
        private List<LearnStarBean> learn_star;
        /**
         * Kept separate from learn_star: these entries carry only a question and a colour, with no
         * star count, and nothing here makes the two lists line up by index.
         */
        private List<ShowStarBean> show_star;
        /**
         * Free text beside the show_star list; null until set.
         */
        private String show_desc;

        public int getKnowledge_level() {
            return knowledge_level;
        }

        public void setKnowledge_level(int knowledge_level) {
            this.knowledge_level = knowledge_level;
        }

        public List<LearnStarBean> getLearn_star() {
            return learn_star;
        }

        public void setLearn_star(List<LearnStarBean> learn_star) {
            this.learn_star = learn_star;
        }

        public List<ShowStarBean> getShow_star() {
            return show_star;
        }

        public void setShow_star(List<ShowStarBean> show_star) {
            this.show_star = show_star;
        }

        public String getShow_desc() {
            return show_desc;
        }

        public void setShow_desc(String show_desc) {
            this.show_desc = show_desc;
        }

        /**
         * A star of 0 is both a real rating and the default when the field is missing, so a
         * zero-star answer and an absent star cannot be told apart.
         */
        public static class LearnStarBean {

            private String question;
            private String desc;
            private int star; // 0-5

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }

        /**
         * desc holds the chart colour, e.g. "#68e8e2".
         */
        public static class ShowStarBean {

            private String question;
            private String desc;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
