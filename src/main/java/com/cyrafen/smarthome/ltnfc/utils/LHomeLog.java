/*
 * Mirrors Android log levels, each with and without an explicit tag, but every method body is
 * empty, so calls do nothing while callers still build the message strings.
 */
package com.cyrafen.smarthome.ltnfc.utils;

/**
 * 日志输出已关闭，以下方法均为空实现
 */
public class LHomeLog {

    /**
     * Not read by any method here.
     */
    public static String TAG = "LHome";

    public static void d(Class<?> clazz, String msg) {
    }

    public static void d(String tag, Class<?> clazz, String msg) {
    }

    public static void e(Class<?> clazz, String msg) {
    }

    public static void e(String tag, Class<?> clazz, String msg) {
    }

    public static void i(Class<?> clazz, String msg) {
    }

    public static void i(String tag, Class<?> clazz, String msg) {
    }

    public static void v(Class<?> clazz, String msg) {
    }

    public static void v(String tag, Class<?> clazz, String msg) {
    }

    public static void w(Class<?> clazz, String msg) {
    }

    public static void w(String tag, Class<?> clazz, String msg) {
    }
}
