/*
 * Assembles one ad request from device, network, geo, app, impression and optional user sections,
 * then hands it synchronously to the caller's callback. Most device values are read once and
 * cached in shared preferences under fixed keys, so later requests reuse them. Empty or failed
 * lookups are not cached and are retried on the next build. The slot supplies ad type, size, count
 * and tag id for the impression. Installed apps matched against ad-network bundle codes produce
 * the user tags.
 */
package com.elvazo.ltsdk.core.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.elvazo.ltsdk.adapter.manager.AdManager;
import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.bodys.AppBody;
import com.elvazo.ltsdk.core.bean.bodys.DeviceBody;
import com.elvazo.ltsdk.core.bean.bodys.GeoBody;
import com.elvazo.ltsdk.core.bean.bodys.ImpBody;
import com.elvazo.ltsdk.core.bean.bodys.NativesBody;
import com.elvazo.ltsdk.core.bean.bodys.NetworkBody;
import com.elvazo.ltsdk.core.bean.bodys.UserBody;
import com.elvazo.ltsdk.core.bean.bodys.VideoBody;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.AppContext;
import com.elvazo.ltsdk.utils.DeviceIdUtils;
import com.elvazo.ltsdk.utils.DeviceInfo;
import com.elvazo.ltsdk.utils.Md5Utils;
import com.elvazo.ltsdk.utils.Prefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息请求构建器
 */
public final class DeviceRequestBuilder {

    /**
     * Ad slot whose builder supplies the impression's type, size, count and tag id.
     */
    public final LTAdSlot slot;

    public DeviceRequestBuilder(LTAdSlot slot) {
        this.slot = slot;
    }

    /**
     * Runs every section builder on the calling thread in a fixed order and gives the request a
     * fresh random UUID as its id. It calls onRequestReady exactly once before returning. The user
     * section stays unset when no tag matched.
     */
    public final void build(RequestCallback callback) {
        TestRequest request = new TestRequest();
        request.setId(UUID.randomUUID().toString());
        request.setDevice(buildDevice());
        request.setNetwork(buildNetwork());
        request.setGeo(buildGeo());
        request.setApp(buildApp());
        request.setImp(buildImp());

        UserBody user = buildUser();
        if (user != null) {
            request.setUser(user);
        }
        callback.onRequestReady(request);
    }

    // ---- device构建 start -----------------------------------

    private DeviceBody buildDevice() {
        DeviceBody device = new DeviceBody();

        String mac = getMacAddress();
        device.setMac(mac);
        // The hash is computed even when the MAC could not be read and is empty.
        device.setMac_md5(Md5Utils.md5(mac));

        String androidId = getAndroidId();
        device.setAndroid_id(androidId);
        device.setAndroidId_md5(Md5Utils.md5(androidId));
        // The OAID is the value OaidCallback stored under KEY_OAID; until it is stored, the empty
        // default is sent.
        String oaid = Prefs.getInstance().preferences.getString(AppConstants.KEY_OAID, "");
        device.setOaid(oaid);
        device.setOaid_md5(Md5Utils.md5(oaid));
        String deviceId = DeviceIdUtils.getDeviceId();
        device.setDeviceId(deviceId);
        int orientation = AppContext.context.getResources().getConfiguration().orientation;
        int screenOrientation;
        // Maps the configuration orientation to the request code: portrait is 1, landscape is 2,
        // and anything else, such as undefined, is 0.
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
            {
                screenOrientation = 1;
                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE:
            {
                screenOrientation = 2;
                break;
            }
            default:
                screenOrientation = 0;
                break;
        }
        device.setScreen_orientation(screenOrientation);
        device.setScreen_density(AppContext.context.getResources().getDisplayMetrics().densityDpi);
        device.setScreenHeight(AppContext.context.getResources().getDisplayMetrics().heightPixels);
        device.setScreenWidth(AppContext.context.getResources().getDisplayMetrics().widthPixels);
        String appstoreVersion = getAppStoreVersion();
        device.setAppstoreVersion(appstoreVersion);
        // osv is the release string and osl is the API level, e.g. 13 and 33.
        device.setOsv(String.valueOf(Build.VERSION.RELEASE));
        device.setOsl(Build.VERSION.SDK_INT);
        String userAgent = Prefs.getInstance().preferences.getString(AppConstants.KEY_USER_AGENT, "");
        // A null or empty stored user agent is sent as an empty string.
        device.setUser_agent((userAgent == null || userAgent.isEmpty()) ? "" : userAgent);
        int ppi = getPpi(AppContext.context);
        device.setPpi(ppi);
        device.setMake(Build.MANUFACTURER);
        device.setModel(Build.MODEL);
        String brand = Build.BRAND;
        device.setBrand(brand);
        // hwoaid repeats the same stored OAID under a second field.
        String hwoaid = Prefs.getInstance().preferences.getString(AppConstants.KEY_OAID, "");
        device.setHwoaid(hwoaid);
        String hmsVersion = getHmsVersion();
        device.setHwverCodeOfHms(hmsVersion);
        String agVersion = getAGVersion();
        device.setHwverCodeOfAG(agVersion);
        String elapsetime = getElapsetime();
        device.setElapsetime(elapsetime);
        String boot_mark = getBootMark();
        device.setBoot_mark(boot_mark);
        String update_mark = DeviceInfo.getUpdateMark();
        device.setUpdate_mark(update_mark);
        device.setMemCapacity(DeviceInfo.getMemoryCapacity(AppContext.context));
        device.setDiskCapacity(DeviceInfo.getDiskCapacity());
        device.setCpuNum(DeviceInfo.getCpuCount());
        String language = Locale.getDefault().getLanguage();
        device.setLanguage(language);
        return device;
    }

    /**
     * Returns the MAC cached under device_mac, or else reads it by a method chosen by SDK level:
     * WifiInfo below M, the wlan0 sysfs file on M, and the wlan0 network interface from N on. Only
     * a non-empty result is cached, so a device with no readable MAC repeats the lookup on every
     * build.
     */
    private String getMacAddress() {
        Prefs prefs = Prefs.getInstance();
        String mac = prefs.preferences.getString("device_mac", "");
        if (mac.isEmpty()) {
            Context context = AppContext.context;
            int sdkInt = Build.VERSION.SDK_INT;
            // 不同系统版本获取MAC的方式不同
            if (sdkInt < Build.VERSION_CODES.M) {
                String macAddress = null;
                if (context != null) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        WifiInfo info = null;
                        // A failure in getConnectionInfo leaves info null, which ends in an empty
                        // MAC.
                        try {
                            info = wifiManager.getConnectionInfo();
                        } catch (Exception ignored) {
                        }
                        if (info != null) {
                            macAddress = info.getMacAddress();
                            if (!TextUtils.isEmpty(macAddress)) {
                                macAddress = macAddress.toUpperCase(Locale.ENGLISH);
                            }
                        }
                    }
                }
                mac = normalizeMac("android 5.0以前的方式获取mac", macAddress);
            } else if (sdkInt < Build.VERSION_CODES.N) {
                String rawMac;
                // Only the first line of the file is read; a read error yields null and so an
                // empty MAC.
                try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
                    rawMac = reader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                    rawMac = null;
                }
                mac = normalizeMac("android 6~7 的方式获取的mac", rawMac);
            } else {
                String rawMac = null;
                try {
                    // Any failure while listing interfaces is caught below and leaves rawMac null.
                    ArrayList<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                    Log.d("Utils", "all:" + all.size());
                    // Only the interface named wlan0 is used. Other names are skipped, and a null
                    // hardware address stops the search with no MAC.
                    for (NetworkInterface networkInterface : all) {
                        if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                            continue;
                        }
                        byte[] macBytes = networkInterface.getHardwareAddress();
                        if (macBytes == null) {
                            break;
                        }
                        Log.d("Utils", "macBytes:" + macBytes.length + "," + networkInterface.getName());
                        StringBuilder builder = new StringBuilder();
                        // Each byte becomes two upper-case hex digits and a colon. For example,
                        // bytes 1A and 2B give 1A:2B:, then 1A:2B once the trailing colon is
                        // dropped, and 1A2B after normalizeMac.
                        for (byte macByte : macBytes) {
                            builder.append(String.format("%02X:", Byte.valueOf(macByte)));
                        }
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        rawMac = builder.toString();
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mac = normalizeMac("android 7以后 的方式获取的mac", rawMac);
            }
            if (!mac.isEmpty()) {
                prefs.preferences.edit().putString("device_mac", mac).apply();
            }
        }
        return mac;
    }

    // 去掉分隔符，无效MAC返回空串
    private static String normalizeMac(String logPrefix, String rawMac) {
        if (rawMac != null) {
            Log.d("Utils", logPrefix.concat(rawMac));
            String mac = rawMac.replaceAll(":", "");
            if (mac.equalsIgnoreCase("020000000000")) {
                Log.d("Utils", "没有获取到MAC");
                mac = "";
            }
            return mac;
        }
        Log.d("Utils", "没有获取到MAC");
        return "";
    }

    /**
     * Returns the ANDROID_ID cached under device_android_id, or else queries Settings.Secure. A
     * failed query keeps the empty string, and a null answer is returned as it is. Only non-empty
     * values are cached.
     */
    private String getAndroidId() {
        Prefs prefs = Prefs.getInstance();
        String androidId = prefs.preferences.getString("device_android_id", "");
        if (androidId.isEmpty()) {
            Context context = AppContext.context;
            androidId = "";
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            if (androidId != null && !androidId.isEmpty()) {
                prefs.preferences.edit().putString("device_android_id", androidId).apply();
            }
        }
        return androidId;
    }

    /**
     * Gives the version of the brand's app store with dots removed, e.g. 12.3.1 becomes 1231,
     * cached under appstoreVersion. The lower-cased Build.BRAND is matched by substring against
     * fixed brand groups to pick a store package. A missing store package returns an empty string
     * without caching, so it is retried next time.
     */
    private String getAppStoreVersion() {
        Context context = AppContext.context;
        Prefs prefs = Prefs.getInstance();
        String appstoreVersion = prefs.preferences.getString("appstoreVersion", "");
        if (appstoreVersion.equals("")) {
            String devicePkg = "";
            String manufacturer = Build.BRAND.toLowerCase();
            if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
                devicePkg = "com.huawei.appmarket";
            } else if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi") || manufacturer.contains("poco")) {
                devicePkg = "com.xiaomi.market";
            } else if (manufacturer.contains("oppo") || manufacturer.contains("realme") || manufacturer.contains("oneplus")) {
                devicePkg = "com.oppo.market";
            } else if (manufacturer.contains("vivo") || manufacturer.contains("iqoo")) {
                devicePkg = "com.bbk.appstore";
            } else if (manufacturer.contains("samsung")) {
                devicePkg = "com.sec.android.app.samsungapps";
            } else if (manufacturer.contains("meizu")) {
                devicePkg = "com.meizu.mstore";
            } else if (manufacturer.contains("google")) {
                devicePkg = "com.android.vending";
            } else {
                // An unmatched brand falls back to DeviceInfo.getStoreVersion. It is called twice
                // here, once to cache the value and once for the return value.
                Prefs.getInstance().preferences.edit().putString("appstoreVersion", DeviceInfo.getStoreVersion(context)).apply();
                return DeviceInfo.getStoreVersion(context);
            }
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(devicePkg, 0);
                prefs.preferences.edit().putString("appstoreVersion", packageInfo.versionName.replace(".", "")).apply();
                return packageInfo.versionName.replace(".", "");
            } catch (Exception e) {
                return "";
            }
        } else {
            return appstoreVersion;
        }
    }

    /**
     * Computes pixels per inch as diagonal pixels divided by diagonal inches, converting each axis
     * with its own dpi. For example, 1080x1920 at 400 dpi on both axes gives 2202.9 px over 5.51
     * in, about 400. The result is cached under ppi. Any exception returns 0 without caching, and
     * a stored 0 reads as no value, so it is recomputed.
     */
    private int getPpi(Context context) {
        Prefs prefs = Prefs.getInstance();
        int ppi = prefs.preferences.getInt("ppi", 0);
        if (ppi == 0) {
            try {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                float x = dm.widthPixels / dm.xdpi;
                float y = dm.heightPixels / dm.ydpi;
                // The cast binds before the multiply, so the squares are computed in double rather
                // than int.
                ppi = (int) (Math.sqrt((double) dm.widthPixels * dm.widthPixels + (double) dm.heightPixels * dm.heightPixels) / Math.sqrt(y * y + x * x));
                prefs.preferences.edit().putInt("ppi", ppi).apply();
            } catch (Exception e) {
                return 0;
            }
        }
        return ppi;
    }

    /**
     * Only for the two brand names tested here, reads the installed version of a fixed vendor
     * package with dots removed and caches it under hwverCodeOfHms. Other brands, or a missing
     * package, get an empty string that is not cached.
     */
    private String getHmsVersion() {
        Context context = AppContext.context;
        Prefs prefs = Prefs.getInstance();
        String hwverCodeOfHms = prefs.preferences.getString("hwverCodeOfHms", "");
        if (hwverCodeOfHms.equals("")) {
            if ("HUAWEI".equalsIgnoreCase(android.os.Build.BRAND) || "HONOR".equalsIgnoreCase(android.os.Build.BRAND)) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
                    prefs.preferences.edit().putString("hwverCodeOfHms", packageInfo.versionName.replace(".", "")).apply();
                    return packageInfo.versionName.replace(".", "");
                } catch (Exception e) {
                    return "";
                }
            }
        } else {
            return hwverCodeOfHms;
        }
        return "";
    }

    /**
     * Same pattern as getHmsVersion, applied to the vendor's market package and cached under
     * hwverCodeOfAG.
     */
    private String getAGVersion() {
        Context context = AppContext.context;
        Prefs prefs = Prefs.getInstance();
        String hwverCodeOfAG = prefs.preferences.getString("hwverCodeOfAG", "");
        if (hwverCodeOfAG.equals("")) {
            if ("HUAWEI".equalsIgnoreCase(android.os.Build.BRAND) || "HONOR".equalsIgnoreCase(android.os.Build.BRAND)) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.appmarket", 0);
                    prefs.preferences.edit().putString("hwverCodeOfAG", packageInfo.versionName.replace(".", "")).apply();
                    return packageInfo.versionName.replace(".", "");
                } catch (Exception e) {
                    return "";
                }
            }
        } else {
            return hwverCodeOfAG;
        }
        return "";
    }

    private String getElapsetime() {
        // Seconds since boot, including deep sleep, truncated: 90500 ms gives 90.
        long elapse = SystemClock.elapsedRealtime() / 1000;
        return String.valueOf(elapse);
    }

    /**
     * Reads up to 128 characters of the kernel boot id file and trims them. Only an IOException
     * falls back to DeviceInfo.getBootId. A missing or unreadable file, or an empty read, yields
     * an empty string.
     */
    private String getBootMark() {
        String bootId = null;
        BufferedReader bufferedReader = null;
        try {
            File bootIdFile = new File("/proc/sys/kernel/random/boot_id");
            if (bootIdFile.exists() && bootIdFile.canRead()) {
                bufferedReader = new BufferedReader(new FileReader(bootIdFile));

                char[] buffer = new char[128];
                int readBytes = bufferedReader.read(buffer, 0, buffer.length);
                if (readBytes > 0) {
                    bootId = new String(buffer, 0, readBytes).trim();
                }
            }
        } catch (IOException e) {
            bootId = DeviceInfo.getBootId();
        } finally {
            // The reader is closed on every path, including the fallback; close errors are
            // dropped.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }

        return bootId != null ? bootId : "";
    }

    // ---- device构建 end -----------------------------------

    // ---- network构建 start -----------------------------------

    private NetworkBody buildNetwork() {
        NetworkBody network = new NetworkBody();
        int networkType = DeviceInfo.getNetworkType(AppContext.context);
        network.setConnection_type(networkType);
        String ipv4 = getLocalIpv4Address();
        network.setIp(ipv4);
        // The carrier is always sent as 0.
        network.setCarrier(0);
        return network;
    }

    /**
     * Returns the first IPv4 address on the first interface that is up and not loopback, in the
     * order the system lists them. With several active interfaces, the choice depends on that
     * order. It is empty when none is found or enumeration throws.
     */
    private String getLocalIpv4Address() {
        String ipv4 = "";
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!intf.isLoopback() && intf.isUp()) {
                    for (InetAddress address : Collections.list(intf.getInetAddresses())) {
                        if (address instanceof Inet4Address) {
                            ipv4 = address.getHostAddress();
                            return ipv4;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            ipv4 = "";
        }
        return ipv4;
    }

    // ---- geo构建 start -----------------------------------

    private GeoBody buildGeo() {
        // The geo section is sent with no fields set.
        return new GeoBody();
    }

    // ---- geo构建 end -----------------------------------

    // ---- app构建 start -----------------------------------

    private AppBody buildApp() {
        AppBody app = new AppBody();
        // App id stored under KEY_APP_ID, or 0 if it was never stored.
        int id = Prefs.getInstance().preferences.getInt(AppConstants.KEY_APP_ID, 0);
        app.setId(id);
        app.setName("default");
        app.setBundle(AppContext.context.getPackageName());
        String version = "";
        try {
            PackageManager manager = AppContext.context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppContext.context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            // String.valueOf turns a null versionName into the text null. A lookup failure leaves
            // the version empty.
            version = String.valueOf(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        app.setVer(version);
        return app;
    }


    // ---- app构建 end -----------------------------------

    // ---- imp构建 start -----------------------------------

    private ImpBody buildImp() {
        // Fills the single impression with id 1 and with deep-link and download flags of 1. It
        // sets mp4 video of 5 to 120 seconds and native image types jpeg, jpg and png. Size, count
        // and tag id come from the slot.
        ImpBody imp = new ImpBody();
        imp.setId("1");
        imp.setTagid("");
        imp.setDplink(1);
        String type = "";
        String sdkAdType = slot.getBuilder().getAdType();
        // Maps the slot's ad type to the request type code: DRAW is 1, SPLASH 2, BANNER 3, REWARD
        // 4 and INTERSTITIAL 5. Any other type leaves it empty.
        switch (sdkAdType) {
            case "REWARD":
            {
                type = "4";
                break;
            }
            case "BANNER":
            {
                type = "3";
                break;
            }
            case "SPLASH":
            {
                type = "2";
                break;
            }
            case "INTERSTITIAL":
            {
                type = "5";
                break;
            }
            case "DRAW":
            {
                type = "1";
                break;
            }

        }
        imp.setType(type);
        imp.setDown(1);
        VideoBody video = new VideoBody();
        if (slot != null) {
            video.setH(slot.getBuilder().getHeight());
            video.setW(slot.getBuilder().getWidth());
        }
        video.setMinduration(5);
        video.setMaxduration(120);
        ArrayList<String> videoMimes = new ArrayList<>();
        videoMimes.add("mp4");
        video.setMimes(videoMimes);
        imp.setVideo(video);
        NativesBody nativesBody = new NativesBody();
        if (slot != null) {
            nativesBody.setH(slot.getBuilder().getHeight());
            nativesBody.setW(slot.getBuilder().getWidth());
            nativesBody.setIamount(slot.getBuilder().getAdCount());
        }
        ArrayList<String> imageMimes = new ArrayList<>();
        imageMimes.add("jpeg");
        imageMimes.add("jpg");
        imageMimes.add("png");
        nativesBody.setMimes(imageMimes);
        imp.setNatives(nativesBody);
        if (slot != null) {
            // This replaces the empty tag id set at the start with the slot's ad id.
            imp.setTagid(slot.getBuilder().getAdId());
        }
        return imp;
    }

    // ---- imp构建 end -----------------------------------

    // ---- user构建 start -----------------------------------

    private UserBody buildUser() {
        // Builds user tags by joining the ad network's bundle list with the installed apps; each
        // bundle found installed adds its code once, in first-match order. For example, bundles
        // a:x, b:x and c:y with apps a and b installed give tags [x]. Returns null when there is
        // no context, no bundle list, no installed app, no match, or any exception, and build then
        // leaves user unset.
        UserBody user = null;
        try {
            if (AppContext.context != null) {
                ADNInfo.Bean adnInfoBean = AdManager.getInstance().getAdnInfo();
                if (adnInfoBean != null && adnInfoBean.getBundles() != null && !adnInfoBean.getBundles().isEmpty()) {
                    List<BundleEntry> installedApps = InstalledAppScanner.getInstalledApps(AppContext.context);
                    if (!installedApps.isEmpty()) {
                        ArrayList<String> tags = new ArrayList<>();
                        for (ADNInfo.Bean.Bundles adnInfo : adnInfoBean.getBundles()) {
                            String bundle = adnInfo.getBundle();
                            String code = adnInfo.getCode();
                            for (BundleEntry item : installedApps) {
                                String installedBundle = item.getBundle();
                                if (bundle.equals(installedBundle)) {
                                    // Several bundles may share one code, so repeats are skipped.
                                    if (!tags.contains(code)) {
                                        tags.add(code);
                                    }
                                }
                            }
                        }
                        if (!tags.isEmpty()) {
                            user = new UserBody();
                            user.setTag(tags);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return user;
    }


}
