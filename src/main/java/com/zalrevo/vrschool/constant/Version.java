/*
 * Static client name, fixed as android, and app version, null until assigned.
 */
package com.zalrevo.vrschool.constant;

public class Version {

    public static String client = "android";
    public static String appVersion;
}
