package com.zalrevo.vrschool.constant;

import com.zalrevo.vrschool.http.bean.InfoBean;

public class Constants {

    /** 登录用户的 uid */
    public static String uid;

    /** 我的资料，由 Main3Fragment 加载后写入 */
    public static InfoBean infoBean;

    /** 按 Calendar.DAY_OF_WEEK - 1 取，周日在前 */
    public static String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
}
