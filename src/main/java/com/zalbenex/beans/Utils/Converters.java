package com.zalbenex.beans.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Room type converters: a list of strings is stored as one JSON text column.
 */
public class Converters {

    public static String fromArrayList(ArrayList<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public static ArrayList<String> fromString(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<ArrayList<String>>() {}.getType());
    }
}
