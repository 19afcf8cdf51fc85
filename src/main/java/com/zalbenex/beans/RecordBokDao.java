package com.zalbenex.beans;

import com.zalbenex.beans.book.RecordBokBeanV2;
import com.zalbenex.beans.kotlin.BokCategoryBean;
import java.util.List;

/**
 * Room DAO of the cached book lists (by persistentType) and book categories.
 */
public interface RecordBokDao {
    void addAllRecordBokBean(List<RecordBokBeanV2> list);

    void addAllBokCategoryBeans(List<BokCategoryBean> list);

    void delete(int persistentType);

    void deleteAllBokcategory();

    List<RecordBokBeanV2> findecordbokList(int persistentType);

    List<BokCategoryBean> findAllBokCategoryBeans();
}
