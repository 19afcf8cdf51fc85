package com.zalbenex.beans;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * DAO of bannerbean. Nothing in the app reads or writes that table through it yet.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDao_Impl implements BannerDao {
  private final RoomDatabase __db;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
