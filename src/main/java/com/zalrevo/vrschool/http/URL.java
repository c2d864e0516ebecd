/*
 * Gathers the server endpoints as static strings so that request code shares one set of paths.
 * Every path except RECORD_STREAM and MONITOR is built on HOST, so changing that one property
 * moves them all together.
 */
package com.zalrevo.vrschool.http;

/**
 * Endpoint strings are built once, when the class is initialised. Each %s is filled positionally
 * with String.format. The hosts come from the system properties vrschool.host,
 * vrschool.host.release and vrschool.host.monitor, read at that moment.
 */
public class URL {


    /**
     * Each host falls back to its default when its property is unset; because the hosts are final,
     * none can change after class initialisation.
     */
    public static final String HOST_MONITOR = System.getProperty("vrschool.host.monitor", "https://monitor.example");
    /**
     * Only RECORD_STREAM is built on this host.
     */
    public static final String HOST_RELEASE = System.getProperty("vrschool.host.release", "https://release.example");

    public static final String HOST = System.getProperty("vrschool.host", "https://api.example");
    /**
     * Endpoint fields are not final, so any code can reassign one; the others keep their own
     * strings, because each was concatenated only once.
     */
    public static String REGISTER = HOST + "/student/v1.0/register/mobile";
    public static String GET_CODE = HOST + "/student/v1.0/verification";
    public static String LOGIN = HOST + "/account/v1.0/login";
    public static String FORGET_PASSWORD = HOST + "/account/v1.0/password";
    public static String POINT = HOST + "/point/v1.0/student/history";
    public static String HISTORY = HOST + "/scheduler/v1.0/lessons/history";
    public static String LESSONS = HOST + "/scheduler/v1.0/lessons";
    /**
     * One placeholder, the course: String.format(PREP_SCORE, "42") gives HOST +
     * "/scheduler/v1.0/s/course/42/prep/score".
     */
    public static String PREP_SCORE = HOST + "/scheduler/v1.0/s/course/%s/prep/score";
    public static String MESSAGES = HOST + "/message/v1.0/messages";
    public static String GET_GLOBAL = HOST + "/global/v1.0";
    /**
     * Built from GET_GLOBAL, which must stay declared above it because static fields initialise in
     * textual order; its two placeholders fill the two segments before /update, in that order.
     */
    public static String UPDATE = GET_GLOBAL + "/%s/%s/update";
    public static String FILE_AVATAR = HOST + "/file/v1.0/token/student/avatar";
    public static String CHECK_MESSAGE = HOST + "/message/v1.0/message/%s";
    public static String PREP = HOST + "/scheduler/v1.0/s/course/%s/prep";
    public static String LEARNED = HOST + "/scheduler/v1.0/s/course/learned";
    public static String COURSES = HOST + "/scheduler/v1.0/series/%s/courses";
    /**
     * Series id first, then course id: String.format(COURSE_INFO, "7", "3") ends in
     * /series/7/course/3.
     */
    public static String COURSE_INFO = HOST + "/scheduler/v1.0/series/%s/course/%s";
    public static String TIME_TABLE_TITLE = HOST + "/scheduler/v1.0/timetable/title";
    /**
     * INDEX and BOOKING are marked deprecated, so the compiler warns at each use.
     */
    @Deprecated
    public static String INDEX = HOST + "/scheduler/v1.0/index";
    public static String CANCEL = HOST + "/scheduler/v1.0/lesson/%s/cancel";
    /**
     * The first argument fills the segment after lesson/ and the second the segment after
     * change_to/.
     */
    public static String CHANGETO = HOST + "/scheduler/v1.0/lesson/%s/change_to/%s";
    public static String EVALUATION = HOST + "/scheduler/v1.0/lesson/%s/evaluation";
    @Deprecated
    public static String BOOKING = HOST + "/scheduler/v1.0/series/%s/booking";
    public static String MY_LESSON_INFO = HOST + "/scheduler/v1.0/my_lesson/%s";
    public static String MY_LESSON = HOST + "/scheduler/v1.0/my_lesson";
    public static String EXAM_RESULT = HOST + "/student/v1.0/entrance_exam/result";
    public static String JOIN = HOST + "/scheduler/v1.0/lesson/%s/join";
    public static String RECORD_STREAM = HOST_RELEASE + "/api/live/v1.0/recordstream/%s";
    /**
     * The only endpoint built on HOST_MONITOR.
     */
    public static String MONITOR = HOST_MONITOR + "/monitor/v1.0/monitor";
    public static String INFO = HOST + "/organization/v1.0/my/info";
    public static String EDIT_INFO = HOST + "/student/v1.0/info";
    public static String DEVICE = HOST + "/device/v1.0/student/device";
    public static String TIMETABLE = HOST + "/scheduler/v1.0/timetable";
    /**
     * Holds the same string as TIMETABLE.
     */
    public static String TIME_TABLE = HOST + "/scheduler/v1.0/timetable";
    public static String TEACHERS = HOST + "/scheduler/v1.0/teachers";
    public static String TEACHER_COMMENTS = HOST + "/comment/v1.0/s/comments";
    public static String TEACHER_COMMENT_DETAIL = HOST + "/comment/v1.0/s/comment/%s";
    public static String TEST_PAPER = HOST + "/student/v1.0/test_paper";
    /**
     * Fills the test_paper segment first and the question segment second.
     */
    public static String TEST_UPDATE_QUESTION = HOST + "/student/v1.0/test_paper/%s/question/%s";
    public static String TEST_RESULT = HOST + "/student/v1.0/test_paper/%s/result";
    public static String SCHEDULER = HOST + "/scheduler/v1.0/s/timetable/%s/schedule";
    public static String SERIES = HOST + "/scheduler/v1.0/series";
    public static String FEEDBACK = HOST + "/feedback/v1.0/s/feedback";
    /**
     * Already carries a query string, so any further parameters must be joined with & rather than
     * ?.
     */
    public static String BANNER = HOST + "/activity/v1.0/s/banners?project=ps";
    public static String JOIN_ORG = HOST + "/organization/v1.0/organization/%s/join";
    public static String MY_COURSE = HOST + "/scheduler/v1.0/s/my_course";

    public static String MY_SUGAR_GOLD = HOST + "/class/v1.0/my/sugar_gold";
    public static String MY_PS_LESSONS = HOST + "/class/v1.0/my/ps_lessons";
    public static String MY_PS_LESSON_DETAIL = HOST + "/class/v1.0/my/ps_lesson/%s";
    public static String MY_PS_TASKS = HOST + "/class/v1.0/my/ps_tasks";
    public static String MY_PS_LESSON_TASK = HOST + "/class/v1.0/my/ps_lesson/%s/task";
    public static String MY_TEXT_BOOKS = HOST + "/class/v1.0/my/textbooks";
    public static String MY_TEXT_BOOKS_DETAIL = HOST + "/class/v1.0/my/textbook/%s";
    public static String PS_LESSON_REPORT = HOST + "/class/v1.0/my/ps_lesson/%s/report";
    public static String MY_HOMEWORK = HOST + "/class/v1.0/my/homework";
    public static String MY_HOMEWORK_LIST = HOST + "/class/v1.0/my/homework/list";
    public static String MY_HOMEWORK_RESULT =
            HOST + "/class/v1.0/my/homework/result";
    public static String MY_TAGS = HOST + "/class/v1.0/my/tags";

    public static String MY_CLASSES = HOST + "/class/v1.0/my/classes";
    /**
     * One placeholder, the segment after /class/.
     */
    public static String MY_CLASSES_DETAIL = HOST + "/class/v1.0/my/class/%s";
    public static String S_TEACHER_BE_COMMENTS = HOST + "/teacher/v1.0/s/teacher/%s/comments";
    public static String S_TEACHERS = HOST + "/teacher/v1.0/s/teachers";
    /**
     * S_TEACHER and S_TEACHER_BE_COMMENTS take the same single segment after /teacher/; the latter
     * adds /comments.
     */
    public static String S_TEACHER = HOST + "/teacher/v1.0/s/teacher/%s";
    public static String MY_MR_COURSE = HOST + "/class/v1.0/my/mr_courses";
}
