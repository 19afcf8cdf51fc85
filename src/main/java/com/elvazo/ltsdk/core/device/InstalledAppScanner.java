package com.elvazo.ltsdk.core.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/** The apps installed on the device (those the package manager lets this app see). */
public final class InstalledAppScanner {
    private InstalledAppScanner() {
    }

    public static List<BundleEntry> getInstalledApps(Context context) {
        List<BundleEntry> list = new ArrayList<>();
        try {
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                list.add(new BundleEntry(info.packageName));
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}
