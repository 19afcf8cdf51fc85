package com.priderex.intelligence_education.ui.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's media store ({@code content://media/...}) as the screens' pickers read it: every query answers one
 * row, the file a test put there or the app saved there last (its _id, _data path and _size). A picture saved to the
 * gallery (insert, then written through openOutputStream) goes to the shared storage's Pictures folder.
 */
public class DeviceMedia extends ContentProvider {
    private static String path;

    /** Puts the file in the store; the pickers' answers may then name any content://media/... uri. */
    public static Uri hold(File file) {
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
        String data = values == null ? null : values.getAsString(MediaStore.MediaColumns.DATA);
        String name = values == null ? null : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        path = data != null ? data : new File(pictures, (name == null ? "IMG_" + System.currentTimeMillis() : name) + ".jpg").getAbsolutePath();
        return Uri.parse("content://media/external/images/media/8");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }
}
