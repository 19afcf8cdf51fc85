package com.elvazo.ltsdk;

import android.content.Context;

public final class ResourceHelper {
    private ResourceHelper() {
    }

    /** The id resource of that name in the app, or 0. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
