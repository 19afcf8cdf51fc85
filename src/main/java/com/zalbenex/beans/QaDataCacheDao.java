package com.zalbenex.beans;

import com.zalbenex.beans.kotlin.QaBean;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of table_qa: the built-in questions and answers.
 */
public interface QaDataCacheDao {
    void insertQaDats(ArrayList<QaBean> qas);

    Observable<List<QaBean>> queryQaFreq();

    Observable<List<QaBean>> queryQaByTpe(int type);
}
