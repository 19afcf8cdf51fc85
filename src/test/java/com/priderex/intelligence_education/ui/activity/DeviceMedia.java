package com.priderex.intelligence_education.ui.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The device's media store ({@code content://media/...}) as the screens' pickers read it: every query answers one
 * row, the file a test put there (its _id, _data path and _size).
 */
public class DeviceMedia extends ContentProvider {
    private static String path;

    /** Puts the file in the store; the pickers' answers may then name any content://media/... uri. */
    static Uri hold(File file) {
        path = file.getAbsolutePath();
        Robolectric.buildContentProvider(DeviceMedia.class).create("media");
        return Uri.parse("content://media/external/file/media/7");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE});
        c.addRow(new Object[]{7, path, new File(path).length()});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
