package com.zalrevo.vrschool.http.bean;

/**
 * Next offline lesson on the home page (URL.MY_PS_LESSONS): the same shape as PsLessonBean.
 */
public class MyPsLessonsBean extends PsLessonBean {
}
