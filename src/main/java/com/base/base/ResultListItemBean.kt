/*
 * Holds one page of list results: paging info plus items, both starting empty.
 */
package com.base.base

import com.base.bean.sys.PageInfo

class ResultListItemBean<T> {
    var pageInfo: PageInfo = PageInfo()
    var data: List<T> = mutableListOf()
}
