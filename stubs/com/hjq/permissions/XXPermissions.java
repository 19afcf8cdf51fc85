/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: checks
 * permissions with ContextCompat, asks for the missing ones through the activity's permission
 * request (ActivityResultRegistry, i.e. ActivityCompat.requestPermissions) and tells the callback
 * which were granted and which refused. All-files access (MANAGE_EXTERNAL_STORAGE) is checked with
 * Environment.isExternalStorageManager on Android 11+, where only its settings page can grant it: a
 * request holding it opens that page first, as XXPermissions does, and asks for the others on return.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Opens the settings page where the given permissions can be granted by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions != null
                && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        }
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether the permission dialog can ask for this permission here. */
    private static boolean askable(String permission) {
        return !(Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    }

    private static String dialogName(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> permissions = new ArrayList<>(mPermissions);
        final Activity activity = findActivity(mContext);
        // as XXPermissions does, a special permission still missing (all-files access) is asked on its settings
        // page first; the others are asked when the person comes back from it
        if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE) && !askable(Permission.MANAGE_EXTERNAL_STORAGE)
                && !isGranted(mContext, Permission.MANAGE_EXTERNAL_STORAGE) && activity instanceof ComponentActivity) {
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<Intent> l = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "XXPermissions#" + NEXT_KEY.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            launcher[0].unregister();
                            ask(activity, permissions, callback);
                        }
                    });
            launcher[0] = l;
            l.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + mContext.getPackageName())));
            return;
        }
        ask(activity, permissions, callback);
    }

    private void ask(final Activity activity, final List<String> permissions, final OnPermissionCallback callback) {
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(mContext, permission) && askable(permission)) {
                String name = dialogName(permission);
                if (!ask.contains(name)) {
                    ask.add(name);
                }
            }
        }
        if (ask.isEmpty() || !(activity instanceof ComponentActivity)) {
            report(activity, permissions, callback);
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> l = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        report(activity, permissions, callback);
                    }
                });
        launcher[0] = l;
        l.launch(ask.toArray(new String[0]));
    }

    private void report(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(mContext, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!askable(permission) || (activity != null
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, dialogName(permission)))) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
