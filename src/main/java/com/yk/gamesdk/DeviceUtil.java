/*
 * Gathers device, app, locale, SIM and network facts for the SDK, mainly by static reads from the
 * Application held by AppGlobals, from Build fields and from system services. Identity rests on
 * two stored values: initGAID fetches the advertising ID on a background thread and stores it with
 * SpUtils, and getUUID later adopts that GAID or a random UUID and keeps its choice. Environment
 * checks run getprop for emulator traits, read JVM proxy properties, ask ConnectivityManager about
 * VPN transport, and fetch the public IP over HTTP. Many lookups catch failures and return "", 0,
 * null or false instead of throwing.
 */
package com.yk.gamesdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtil {
    private static final String TAG = "DeviceUtils";
    /**
     * MCC+MNC operator codes that isInvalidSimCard and isChinaSimCard compare by exact string
     * match; any code not among these four is treated as non-Chinese.
     */
    private static final List<String> CHINA_SIM_CARD = Arrays.asList("46000", "46001", "46002", "46003");

    /**
     * 获取androidID
     * 获取失败时，默认值为 ""
     *
     * @return
     */
    public static String getAndroidId() {
        // Any exception in the lookup is mapped to "", so callers cannot tell a failure from an
        // empty ID.
        try {
            return Settings.Secure.getString(AppGlobals.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取imei
     * 获取失败时，默认值为 ""
     *
     * @return
     */
    public static String getImei() {
        // getDeviceId throws SecurityException without phone-state permission, and for ordinary
        // apps on Android 10 and later; that exception and a missing service both end in the catch
        // and yield "".
        try {
            TelephonyManager tm = (TelephonyManager) AppGlobals.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取当前设备的width 分辨率
     *
     * @return
     */
    public static int getResolutionWidth() {
        return AppGlobals.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取当前设备的height 分辨率
     *
     * @return
     */
    public static int getResolutionHeight() {
        return AppGlobals.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取设备的横竖屏属性
     *
     * @return portrait 或者 landscape
     */
    public static String getOrientation() {
        // Any orientation other than portrait, including undefined or square, is reported as
        // "landscape".
        return AppGlobals.getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape";
    }

    /**
     * 获取UUID
     *
     * @return
     */
    public static String getUUID() {
        // A non-empty stored UUID is returned as is, so the first value chosen stays fixed for as
        // long as it remains stored.
        String realUuid = (String) SpUtils.getValue(Constants.SP_UUID, "");
        if (realUuid.isEmpty()) {
            // getGAID only reads the stored value; if initGAID's background fetch has not stored
            // it yet, this is "" and a random UUID is chosen and kept, even after the GAID
            // arrives.
            String gaid = getGAID();
            // An empty or all-zero GAID is not used as the identifier; a random UUID takes its
            // place.
            if (gaid == null || gaid.isEmpty() || gaid.equals("00000000-0000-0000-0000-000000000000")) {
                realUuid = UUID.randomUUID().toString();
            } else {
                realUuid = gaid;
            }
            SpUtils.putValue(Constants.SP_UUID, realUuid);
        }
        return realUuid;

    }


    /**
     * 获取GAID
     *
     * @return
     */
    public static String getGAID() {
        String gaid = (String) SpUtils.getValue(Constants.SP_GAID, "");
        return gaid;
    }

    /**
     * 在子线程中获取gaid并缓存。
     */
    public static void initGAID() {
        // An existing non-empty GAID skips the fetch, while a failed fetch stores "", so a later
        // call tries again. Calls made before the first store each start their own thread.
        String gaid = (String) SpUtils.getValue(Constants.SP_GAID, "");
        if (!gaid.isEmpty()) {
            return;
        }
        // The Play services advertising ID lookup blocks and must not run on the main thread,
        // hence the worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String gaid;
                try {
                    gaid = AdvertisingIdClient.getAdvertisingIdInfo(AppGlobals.getApplication()).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                    gaid = "";
                }
                SpUtils.putValue(Constants.SP_GAID, gaid);
                LogUtil.d("DeviceUtil->initGAID gaid:  " + gaid);
            }
        }).start();
    }


    /**
     * 根据设备基础参数生成UUID
     */

    private static String getDeviceUUID() {
        // Builds the UUID deterministically from build properties, so the same property values
        // always give the same result.
        String commonPre = "100001";
        String str = commonPre + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.ID + Build.MODEL
                + Build.PRODUCT + Build.SERIAL;
        // Each int hash is widened to a long, so each half is sign-extended: a hash of -1 gives
        // the bits 0xFFFFFFFFFFFFFFFF, and a hash of 5 gives 0x0000000000000005.
        UUID deviceUuid = new UUID(str.hashCode(), Build.SERIAL.hashCode());
        return deviceUuid.toString();
    }

    /**
     * 获取包的版本号信息
     *
     * @return
     */
    public static int getPackageCode() {
        PackageManager packageManager = AppGlobals.getApplication().getPackageManager();
        // Stays 0 when the package lookup fails, so 0 tells callers that the lookup failed.
        int versionCode = 0;
        try {
            PackageInfo info = packageManager.getPackageInfo(AppGlobals.getApplication().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取包的versionName  一般为 0.0.1等等
     *
     * @return
     */

    public static String getVersion() {
        PackageManager packageManager = AppGlobals.getApplication().getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(AppGlobals.getApplication().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /*
     * 获取包名，失败时返回 null
     */
    public static String getPackageName() {
        PackageManager packageManager = AppGlobals.getApplication().getPackageManager();
        // Unlike getVersion, this method yields null rather than "" on failure, so callers must
        // handle null.
        String packageName = null;
        try {
            PackageInfo info = packageManager.getPackageInfo(AppGlobals.getApplication().getPackageName(), 0);
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }


    /**
     * 判断wifi是否翻墙：即是否有代理
     *
     * @return
     */
    public static boolean isWifiProxy() {
        String proxyHost;
        int proxyPort = -1;

        // Reads the JVM-wide proxy system properties, not the Wi-Fi settings themselves.
        proxyHost = System.getProperty("http.proxyHost");

        String portText = System.getProperty("http.proxyPort");

        // A missing port becomes -1, which the return treats as no proxy: a host with no port
        // gives false, while host "proxy" with port "8080" gives true.
        if (portText == null)
            portText = "-1";
        proxyPort = Integer.parseInt(portText);
        Log.i(TAG, "proxyAddress: " + proxyHost + " prot: " + proxyPort);
        return !TextUtils.isEmpty(proxyHost) && proxyPort != -1;
    }

    /**
     * 获取语言
     *
     * @return en zh ja ka...
     */
    public static String getLanguage() {
        String language = AppGlobals.getApplication().getResources().getConfiguration().locale.getLanguage();
        return language;
    }

    /**
     * 获取国家
     *
     * @return
     */
    public static String getCountry() {
        String country = AppGlobals.getApplication().getResources().getConfiguration().locale.getCountry();
        return country;
    }

    /**
     * No member is abstract, so a subclass may override onCallback or inherit its empty body.
     */
    public static abstract class GAIDCallback {
        public void onCallback() {
        }
    }


    /**
     * 判断一个设备是否为真机。
     *
     * @return 真机返回true， 模拟器返回false。
     */
    public static boolean isTrulyDevice() {
        // Each value comes from getprop through properties, which yields "" when the property is
        // unset or the command fails.
        String abi = properties("ro.product.cpu.abi");
        String usePpp = properties("ro.radio.use-ppp");
        String init_svc_console = properties("init.svc.console");

        boolean is86 = "x86".equals(abi);
        boolean isQEMU = "yes".equals(usePpp);
        boolean isQEMUEmpty = TextUtils.isEmpty(usePpp);
        boolean isGENYEmpty = TextUtils.isEmpty(init_svc_console);

        // True only when the ABI is not exactly "x86", use-ppp is not "yes", and at least one of
        // use-ppp and init.svc.console is empty. For example, abi "arm64-v8a" with both properties
        // empty gives true, while abi "x86" gives false whatever the others are.
        return !is86 && !isQEMU && (isQEMUEmpty || isGENYEmpty);
    }


    private static String properties(String cmd) {
        String result = "";
        String line;
        BufferedReader input;
        Process p = null;
        try {
            // exec splits the command string on whitespace, so cmd becomes the single getprop
            // argument when it contains no spaces.
            p = Runtime.getRuntime().exec("getprop " + cmd);
            InputStream in = p.getInputStream();
            input = new BufferedReader(new InputStreamReader(in));

            // All output lines are joined with no separator, so a one-line property value comes
            // back without its newline.
            StringBuffer buffer = new StringBuffer();
            while ((line = input.readLine()) != null) {
                buffer.append(line);
            }
            result = buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return result;
    }


    public static void readSimCard() {
        TelephonyManager telephonyManager = (TelephonyManager) AppGlobals.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        //获取SIM卡的IMSI码
        //SIM卡唯一标识：IMSI 国际移动用户识别码（IMSI：International Mobile Subscriber Identification Number）是区别移动用户的标志，
        //储存在SIM卡中，可用于区别移动用户的有效信息。IMSI由MCC、MNC、MSIN组成，其中MCC为移动国家号码，由3位数字组成，
        //唯一地识别移动客户所属的国家，我国为460；MNC为网络id，由2位数字组成，
        //用于识别移动客户所归属的移动网络，中国移动为00，中国联通为01,中国电信为03；MSIN为移动客户识别码，采用等长11位数字构成。
        //唯一地识别国内GSM移动通信网中移动客户。所以要区分是移动还是联通，只需取得SIM卡中的MNC字段即可
        int nSimState = telephonyManager.getSimState();
        String imsi = "";
        try {
            // Without phone-state permission, and on Android 10 and later, this throws SecurityException.
            imsi = telephonyManager.getSimSerialNumber();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        String simOperator = telephonyManager.getSimOperator();//电信运营商ID
        String simOperatorName = telephonyManager.getSimOperatorName();//电信运营商名称
        String simCountryIso = telephonyManager.getSimCountryIso();
        //返回移动网络运营商的MCC+MNC
        String networkOperator = telephonyManager.getNetworkOperator();
        //返回移动网络运营商的名字,例如中国移动、联通
        String networkOperatorName = telephonyManager.getNetworkOperatorName();

        if (TextUtils.isEmpty(imsi)) {
        }
        // Logging is the method's only output: a carrier name for the four listed codes, and
        // nothing for other codes or an empty one.
        if (!simOperator.isEmpty()) {
            if (simOperator.equals("46000") || simOperator.equals("46002")) {
                Log.d(TAG,"中国移动");
            } else if (simOperator.equals("46001")) {
                Log.d(TAG,"中国联通");
            } else if (simOperator.equals("46003")) {
                Log.d(TAG,"中国电信");
            }
        }
        if (simOperatorName.isEmpty()) {

        }
        if (simCountryIso.isEmpty()) {

        }
        if (networkOperator.isEmpty()) {

        }
        if (networkOperatorName.isEmpty()) {

        }
    }


    /**
     * 判断当前的语言是否是简体中文
     *
     * @return
     */
    public static boolean languageIsSimplifiedChinese() {
        String language = getLanguage();
        String country = getCountry();
        // Both parts must match: zh with CN gives true, while zh with TW, zh with an empty
        // country, and en with CN all give false.
        if (language.startsWith("zh") && country.equals("CN")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 1.是否有卡，2.卡是否是中国卡
     */
    public static boolean isInvalidSimCard() {
        TelephonyManager telephonyManager = (TelephonyManager)
                AppGlobals.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        Log.d("[ HZ_GAME_SDK ]", "simOperator:  " + simOperator);
        // True for an absent operator code or one of the listed Chinese codes, so only a foreign
        // SIM passes: "46001" gives true and a code such as "12345" gives false.
        return simOperator == null || simOperator.isEmpty() || CHINA_SIM_CARD.contains(simOperator);
    }


    /**
     * 判断是否无sim卡
     */
    public static boolean isAbsentSimCard() {
        TelephonyManager telephonyManager = (TelephonyManager)
                AppGlobals.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_ABSENT counts; states such as unknown or not ready return false.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
    }

    /**
     * 判断是否是中国卡
     */
    public static boolean isChinaSimCard() {
        TelephonyManager telephonyManager = (TelephonyManager)
                AppGlobals.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Unlike isInvalidSimCard, this method returns false for an empty operator code.
        return CHINA_SIM_CARD.contains(telephonyManager.getSimOperator());

    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机品牌
     *
     * @return
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备名
     *
     * @return
     */
    public static String getDeviceName() {
        return Build.DEVICE;
    }

    /**
     * 获取设备厂商
     *
     * @return
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取android版本信息
     *
     * @return
     */

    public static String getVersionRelease() {
        String release = Build.VERSION.RELEASE;

        return release;
    }

    /**
     * 获取app的名称
     *
     * @return
     */
    public static String getAppName() {

        PackageManager packageManager = AppGlobals.getApplication().getPackageManager();

        try {
            // getApplicationLabel resolves the manifest label and falls back to the package name
            // when none is set.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppGlobals.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            String applicationName = packageManager.getApplicationLabel(applicationInfo).toString();

            return applicationName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }


    /**
     * 获取ONLine外网ip
     */
    public static String GetNetIp() {
        // Makes a blocking HTTP request on the calling thread, so it must be called off the main
        // thread. It returns "" when the status is not 200 or the JSON fails to parse.
        String ip = "";
        String chinaz = "http://pv.sohu.com/cityjson?ie=utf-8";
        StringBuilder inputLine = new StringBuilder();
        String read = "";
        URL url = null;
        HttpURLConnection urlConnection = null;
        try {
            url = new URL(chinaz);
            urlConnection = (HttpURLConnection) url.openConnection();
            if (urlConnection.getResponseCode() == 200) {
                InputStream in = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

                while ((read = reader.readLine()) != null) {
                    inputLine.append(read + "\n");
                }
                in.close();

                // The text from the first "{" through the first "}" is taken as the JSON, so a
                // body like var x = {"cip":"a"}; yields {"cip":"a"} and then "a".
                String resultjson = inputLine.substring(inputLine.indexOf("{"),
                        inputLine.indexOf("}") + 1);
                if (resultjson != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(resultjson);
                        ip = jsonObject.optString("cip");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return ip;
    }

    /**
     * 检测VPN
     *
     * @return
     */
    public static boolean checkVPN() {
        ConnectivityManager cm = (ConnectivityManager) AppGlobals.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the capabilities are null, for example with no active network, the result is false;
        // otherwise it is true only if the active network carries VPN transport.
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
