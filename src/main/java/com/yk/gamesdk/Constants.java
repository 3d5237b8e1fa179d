/*
 * Shared constants for the SDK: a permission request code, SP_ keys used with SpUtils to store
 * values such as the UUID and GAID read by DeviceUtil, other data keys, and an event name.
 */
package com.yk.gamesdk;

public class Constants {
    public static final int REQUEST_PERMISSIONS_CODE = 100;

    // --------------------------------- SP KEY -------------------------------------------------/
    public static final String SP_UUID = "uuid";
    /**
     * Changing an SP key's string orphans any values already stored under the old key.
     */
    public static final String SP_GAID = "gaid";

    public static final String SP_ATTRIBUTION_INFO = "ap_attributton_info";

    // ------------------------------------- KEY -------------------------------------------/
    public static final String KEY_INSTALL_TIME = "install_time";
    public static final String KEY_IS_NEW_USER = "is_new_user";
    public static final String KEY_OAID = "oaid";
    public static final String KEY_AD_PLAN_TYPE = "ad_plan_type";
    public static final String KEY_IS_FIRST_OPEN = "is_first_open";

    // ------------------------------------- Event -------------------------------------------/
    /**
     * 回传广告验证结果。
     */
    public static final String KEY_SUBMIT_VERIFIED_RESULT_EVENT = "submit_verified_result";
}
