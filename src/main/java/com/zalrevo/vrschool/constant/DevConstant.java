/*
 * Two mutable static boolean flags, both false until they are assigned.
 */
package com.zalrevo.vrschool.constant;

public class DevConstant {

    public static boolean isDebug;

    public static boolean isMainProcess;

}
