/*
 * Tracks the paging position: nextPage advances page, reset returns it to 1, and isFirstPage tests
 * for 1.
 */
package com.base.bean.sys

// 监听分页状态
data class PageInfo(
    var page: Int = 1, // 当前第几页
    var pageNum: Int = 20,
    var totalPage: Int = 1,
    var totalCount: Int = 0,
) {
    fun nextPage() {
        page ++
    }

    fun reset() {
        page = 1
    }

    fun isFirstPage() = page == 1
}
