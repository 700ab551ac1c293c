/*
 * Gathers configuration constants: service keys, store codes, notification ids and ad unit ids.
 * Unlike the final fields, the store codes and the native ad interval are mutable statics, so code
 * can change them at run time.
 */
package com.dralerix.melteno.template;

public class MeltenoConstants {

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    public static final String WEIXIN_APPKEY = "YOUR_WEIXIN_APPKEY";
    public static final String App_Tracker_ID_META_DATA_KEY = "YOUR_APP_TRACKER_ID";

    // ---------------开发过程常用变量----------------
    public static int STORE_GOOGLE = 0;
    /**
     * STORE_AMAZON is computed once at class init as 0 + 1 = 1; changing STORE_GOOGLE later does
     * not move it.
     */
    public static int STORE_AMAZON = STORE_GOOGLE + 1;
    public static int STORE_CODE = STORE_GOOGLE;// 切换此属性，对应于不同的安卓市场

    public static final String Degoo_Common_Tracker_ID_META_DATA_KEY = "YOUR_COMMON_TRACKER_ID";


    /**
     * These repeat the ids and keys in com.dralerix.melteno.common.Constants with the same values;
     * changing one copy leaves the other as it is.
     */
    public static final int idNotificationBonus = 1;

    public static final int idNotificationOpenApp = 2;

    public static final int idNotificationPush = 1000;

    public static final String contentNotification = "contentNotification";

    public static final String titleNotification = "titleNotification";

    public static final String idNotification = "idNotification";

    public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

    public static final String MOPUB_BANNER_ID = "YOUR_MOPUB_BANNER_ID";
    public static final String MOPUB_INTERSTITIAL_ID = "YOUR_MOPUB_INTERSTITIAL_ID";
    public static final String MOPUB_NATIVE_ID = "YOUR_MOPUB_NATIVE_ID";

    /**
     * Seconds without a touch before the native ad screen opens; 0 turns it off.
     */
    public static float NATIVE_AD_INTERVAL = 30;

}
