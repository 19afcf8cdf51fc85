/*
 * Turns typed arguments from view models into string parameter maps and hands them to a
 * SchoolModel, returning its ResponseBean unchanged. Each call builds a fresh TreeMap, so keys
 * come out in sorted order, and numbers are sent as decimal strings.
 */
package com.solvoto.school.present

import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean
import com.solvoto.school.model.SchoolModel

import java.util.TreeMap

class SchoolPresent : ISchoolPresent {

    /**
     * Each presenter creates its own model, but SchoolModel has no instance fields, so every
     * presenter ends up on the same shared api.
     */
    var mBooksRecModel = SchoolModel()

    override suspend fun getSchoolRegion(pageNum: Int, pageSize: Int): ResponseBean<SchoolRegionListBean> {
        val map = TreeMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        return mBooksRecModel.getSchoolRegion(map)
    }

    override suspend fun searchCollege(nameOrRegion: String, pageNum: Int, pageSize: Int): ResponseBean<SchoolListBean> {
        val map = TreeMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // nameOrRegion is passed as its own argument, not as a map entry, so the map carries only
        // paging; for example, page 1 with size 8 gives {pageNum=1, pageSize=8}.
        return mBooksRecModel.searchCollege(nameOrRegion, map)
    }

    override suspend fun getProvinceLenovo(tempKeyStr: String): ResponseBean<List<String>> {
        val map = TreeMap<String, String>()
        map["name"] = tempKeyStr
        return mBooksRecModel.getProvinceLenovo(map)
    }

    override suspend fun getSchoolDetails(collegeId: String): ResponseBean<SchoolBean> {
        val map = TreeMap<String, String>()
        map["collegeId"] = collegeId
        return mBooksRecModel.getSchoolDetails(map)
    }

    override suspend fun inviteSchool(collegeId: String, userId: String): ResponseBean<Any> {
        val map = TreeMap<String, String>()
        map["collegeId"] = collegeId
        map["userId"] = userId
        return mBooksRecModel.inviteSchool(map)
    }

}
