/*
 * Collects device attributes: the store app's version, CPU count, total memory, the access time of
 * /data/data, network type, a boot or container id, and the size of the data partition. Most
 * getters cache their first successful result in Prefs under a fixed key and return that cached
 * value afterwards, so a value such as network type is not refreshed after it is stored. Failures
 * return "" or 0 instead of throwing. Because "" and 0 double as "not cached", an empty or zero
 * result is tried again on the next call.
 */
package com.elvazo.ltsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.system.Os;
import android.system.StructStat;
import android.system.StructTimespec;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public abstract class DeviceInfo {

    /**
     * Tries com.android.vending first and falls back to the second store package only when the
     * first is not installed; it returns "" if neither is found.
     */
    public static String getStoreVersion(@NonNull Context context) {
        String storeVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 0);
            storeVersion += packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.tencent.android.qqdownloader", 0);
                storeVersion += packageInfo.versionName;
            } catch (Exception e) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return storeVersion;
    }

    public static int getCpuCount() {
        // 0 means "not cached yet", so a stored count is reused and never re-read.
        int cpuCount = Prefs.getInstance().preferences.getInt("cpuNum",  0);
        if (cpuCount==0) {
            try {
                cpuCount = Runtime.getRuntime().availableProcessors();
                // Fallback when the runtime reports no processors: it counts directories named cpu
                // followed by digits. For example, cpu0 through cpu7 give 8, while entries such as
                // cpufreq are excluded by the regex.
                if (cpuCount <= 0) {
                    File cpuFile = new File("/sys/devices/system/cpu/");
                    File[] files = cpuFile.listFiles((dir, name) -> name.matches("cpu[0-9]+"));
                    cpuCount = files != null ? files.length : 1;
                }
                Prefs.getInstance().putInt(cpuCount, "cpuNum");
                return cpuCount;
            } catch (Exception e) {
                // On failure 0 is returned and nothing is cached, so the next call tries again.
                return 0;
            }
        }
        return cpuCount;
    }

    public static String getMemoryCapacity(@NonNull Context context) {
        String memCapacity = Prefs.getInstance().preferences.getString("memCapacity",  "");
        if (memCapacity.equals("")) {
            try {
                // On API 16 and later it uses totalMem in bytes. Older devices read the first line
                // of /proc/meminfo, of the form "MemTotal: N kB"; token[1] is N, and multiplying
                // by 1024 gives bytes, e.g. 2048000 kB gives 2097152000.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(info);
                    long totalMemory = info.totalMem;
                    Prefs.getInstance().preferences.edit().putString("memCapacity", String.valueOf(totalMemory)).apply();
                    return String.valueOf(totalMemory);
                } else {
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
                    String line = reader.readLine();
                    reader.close();
                    if (line != null) {
                        String[] token = line.split("\\s+");
                        if (token.length >= 2) {
                            long totalMemory = Long.parseLong(token[1]) * 1024;
                            Prefs.getInstance().preferences.edit().putString("memCapacity", String.valueOf(totalMemory)).apply();
                            return String.valueOf(totalMemory);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Reached after an exception or an unparsable first line; nothing is cached, so the
            // next call retries.
            return "";
        }
        return memCapacity;
    }

    /**
     * Caches the access time of /data/data as a "seconds.fraction" string. On API 27 and later the
     * fraction is the raw nanosecond field, not zero-padded (tv_sec 1000 with tv_nsec 5 gives
     * "1000.5"); earlier versions always append ".0".
     */
    public static String getUpdateMark() {
        String updateMark = Prefs.getInstance().preferences.getString("update_mark", "");
        if (updateMark.equals("")) {
            try {
                StructStat stat = Os.stat("/data/data");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    StructTimespec atim = stat.st_atim;
                    Prefs.getInstance().preferences.edit().putString("update_mark", atim.tv_sec + "." + atim.tv_nsec).apply();
                    return atim.tv_sec + "." + atim.tv_nsec;
                } else {
                    Prefs.getInstance().preferences.edit().putString("update_mark", stat.st_atime + ".0").apply();
                    return stat.st_atime + ".0";
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
                return "";
            }
        }
        return updateMark;
    }

    public static int getNetworkType(@NonNull Context context) {
        // Codes: 1 ethernet, 2 wifi, 3 cellular, 0 for anything else. Because 0 also means "not
        // cached", an unknown or disconnected state is looked up again on the next call.
        int type = Prefs.getInstance().preferences.getInt("networkType",  0);
        if (type==0) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return type;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        // The order of checks decides precedence, so a network reporting both wifi
                        // and cellular transports yields 2.
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            type = 2;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            type = 3;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            type = 1;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                            type = 0;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            type = 0;
                        }

                        // Stored even when the type is still 0, but 0 reads back as uncached, so
                        // that case is re-detected on the next call.
                        Prefs.getInstance().preferences.edit().putInt("networkType",  type).apply();
                        return type;
                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                // The legacy path only stores a result for a connected network; any type other
                // than the three listed stays 0.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    switch (activeNetworkInfo.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                            type = 2;
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            type = 3;
                            break;
                        case ConnectivityManager.TYPE_ETHERNET:
                            type = 1;
                            break;
                    }
                    Prefs.getInstance().preferences.edit().putInt("networkType",  type).apply();
                }
            }
            return type;
        }
        return type;
    }

    /**
     * Returns the trimmed first line of the first readable, non-empty file among boot_id, uuid and
     * cgroup, or "" if none qualifies. Reading the uuid file yields a new random value on every
     * read.
     */
    public static String getBootId() {
        try {
            File bootIdFile = new File("/proc/sys/kernel/random/boot_id");
            File uuidFile = new File("/proc/sys/kernel/random/uuid");
            File cgroupFile = new File("/proc/self/cgroup");

            File[] files = {bootIdFile, uuidFile, cgroupFile};

            for (File file : files) {
                if (file.exists() && file.canRead()) {
                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        String id = reader.readLine();
                        if (id != null && !id.isEmpty()) {
                            // A cgroup line has the form hierarchy:controllers:path. If the path
                            // contains /docker/, the result is the first 12 chars of the first
                            // path segment that is at least 12 long, e.g.
                            // "1:name:/docker/abcdef0123456789" gives "abcdef012345".
                            if (file.getName().equals("cgroup")) {
                                // Inside a docker container the cgroup path carries the container id
                                String[] lines = id.split(":");
                                if (lines.length >= 3 && lines[2].contains("/docker/")) {
                                    String[] parts = lines[2].split("/");
                                    for (String part : parts) {

                                        if (part.length() >= 12) {
                                            return part.substring(0, 12);
                                        }
                                    }
                                }
                            }
                            return id.trim();
                        }
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return "";
    }

    public static String getDiskCapacity() {

        String diskCapacity = Prefs.getInstance().preferences.getString("diskCapacity",  "");
        if (diskCapacity.equals("")) {
            try {
                // Measures the total size of the data partition, not its free space: block size
                // times block count, e.g. 4096 × 1,000,000 = 4,096,000,000 bytes.
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long blockSize = 0;
                long blockCount = 0;
                // The long-returning getters exist only from API 18; older devices use the int
                // versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blockSize = statFs.getBlockSizeLong();
                    blockCount = statFs.getBlockCountLong();
                } else {
                    blockSize = statFs.getBlockSize();
                    blockCount = statFs.getBlockCount();
                }
                long diskSpace = blockSize * blockCount;
                Prefs.getInstance().preferences.edit().putString("diskCapacity", String.valueOf(diskSpace)).apply();
                return String.valueOf(diskSpace);
            } catch (Exception e) {
                return "";
            }
        }
        return diskCapacity;
    }
}
