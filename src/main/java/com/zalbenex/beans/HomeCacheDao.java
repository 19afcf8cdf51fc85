package com.zalbenex.beans;

import com.zalbenex.beans.HomeBean.AdvertisingInfoDtosBean;
import com.zalbenex.beans.HomeBean.HomePageAuthenDtosBean;
import com.zalbenex.beans.HomeBean.HomePageItemDetail;
import com.zalbenex.beans.kotlin.SchoolBean;
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean;
import io.reactivex.Observable;
import java.util.List;

/**
 * Room DAO of the home page caches: banners, registered user names, school regions, schools and home page items.
 */
public interface HomeCacheDao {
    void insertBanner(List<AdvertisingInfoDtosBean> data);

    void insertAuthInfos(List<HomePageAuthenDtosBean> data);

    void insertSchoolRegions(List<SchoolRegionRecorderBean> data);

    void insertSchools(List<SchoolBean> data);

    void insertHomePageItemDetail(List<HomePageItemDetail> data);

    void deleteBanner();

    void deleteAuthInfos();

    void deleteSchoolRegions();

    void deleteSchools();

    void deleteHomePageItemDetailByType(int type);

    Observable<List<AdvertisingInfoDtosBean>> findBanner();

    Observable<List<HomePageAuthenDtosBean>> findAuthInfos();

    Observable<List<SchoolRegionRecorderBean>> findSchoolRegions();

    Observable<List<SchoolBean>> findSchools();

    Observable<List<HomePageItemDetail>> selectHomePageItemDetailByType(int type);
}
