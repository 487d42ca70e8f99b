package com.vivo.mobilead.util;

/**
 * Stand-in for the vivo ad SDK's log switch: it only keeps the setting.
 */
public class VOpenLog {

    public static boolean enableLog;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }
}
