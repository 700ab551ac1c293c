/*
 * Holds fixed notification ids, text keys and result codes, all compile-time constants with no
 * behaviour.
 */
package com.dralerix.melteno.common;

public class Constants {

    public static final int idNotificationBonus = 1;

    public static final int idNotificationOpenApp = 2;

    public static final int idNotificationPush = 1000;

    public static final String contentNotification = "contentNotification";

    public static final String titleNotification = "titleNotification";

    public static final String idNotification = "idNotification";

    /**
     * The video codes are 0, 1 and -1, and BEE7_CLOSE and BEE7_SUCCESS reuse 0 and 1, so a bare
     * int does not show which group it came from.
     */
    public static final int VIDEO_DISSMISS_CLOSE = 0;

    public static final int VIDEO_DISSMISS_SUCCESS = 1;

    public static final int VIDEO_DISSMISS_FAILURE = -1;

    public static final int BEE7_CLOSE = 0;

    public static final int BEE7_SUCCESS = 1;

    public static final int Interstitial_Dismiss_SUCCESS = 2;
}
