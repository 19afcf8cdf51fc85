package com.zalbenex.beans;

/**
 * Room DAO of bannerbean (BannerCacheBean rows). The app declares no query on it.
 */
public interface BannerDao {
}
