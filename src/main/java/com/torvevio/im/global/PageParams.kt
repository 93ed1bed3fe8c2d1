/*
 * Holds paging arguments, defaulting to page 1 with 10 items per page.
 */
package com.torvevio.im.global

data class PageParams(
    var page: Int = Constant.PageSize.DEFAULT_PAGE,
    var pageSize: Int = Constant.PageSize.DEFAULT_PAGE_SIZE
)
