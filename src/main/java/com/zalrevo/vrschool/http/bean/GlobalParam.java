/*
 * Holds app-wide defaults in public, non-final static fields, so any code can read or overwrite
 * them, and instances carry no state.
 */
package com.zalrevo.vrschool.http.bean;

public class GlobalParam {
    public static String not_joined_org_tips = "您尚未加入任何机构。在未加入机构前，不能设定上课时间。请联系线下机构，进行确认。";

    public static String translate_api = "";
    public static String avatar_path = "/avatar/";
    public static String bucket = "example-bucket-prod";
    public static String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
    public static int low_score_for_medal = 5, high_score_for_medal = 9;

    public GlobalParam() {
    }
}
