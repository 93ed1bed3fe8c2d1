/*
 * Reads and writes BaseListBean paging responses as JSON with Moshi, mapping the keys recordList,
 * pageIndex, pageSize, total and hasMore onto itemList, page, pageSize, totalCount and hasMore.
 * Items are decoded by a List adapter built from the single type argument, while the int fields
 * share one adapter and hasMore uses another. fromJson records which scalar keys were present in a
 * bit mask. When all four appear it calls the normal constructor; otherwise it looks up the Kotlin
 * defaults constructor by reflection once and caches it, so missing keys take their declared
 * defaults. For a non-null value, toJson writes all five keys in a fixed order.
 */
package com.torvevio.im.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

// 用于处理 BaseListBean 解析的适配器
class BaseListBeanJsonAdapter<T: Any>(
    moshi: Moshi, // Moshi 实例，用于获取其他类型的适配器
    types: Array<Type> // 泛型类型的参数（列表中的数据类型）
) : JsonAdapter<BaseListBean<T>>() {

    // 泛型参数必须恰好为一个
    init {
        // Moshi passes the type arguments of BaseListBean<T> here, and T can only be resolved from
        // exactly one of them, so any other count fails at construction time.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    // JSON 字段的选项列表
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recordList", "pageIndex", "pageSize", "total", "hasMore"
    )

    // 解析列表的适配器
    private val itemListAdapter = moshi.adapter<List<T>>(
        Types.newParameterizedType(List::class.java, types[0]), // 根据泛型构造 List<T>
        emptySet(), // 空注解集
        "itemList" // 标记为 itemList
    )
    // 解析整型字段的适配器
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "page")
    // 解析是否有下一页的适配器
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation>(), "hasMore")
    // 用于构造 BaseListBean 的构造函数
    @Volatile
    private var constructorRef: Constructor<BaseListBean<T>>? = null
    // 将 JSON 解析为 BaseListBean 对象
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BaseListBean<T> {
        // 初始化默认值
        var totalCount: Int? = 0
        // These starting values only matter on the direct constructor path; on the reflective
        // path, the defaults constructor replaces every argument whose mask bit is still set.
        var pageSize: Int? = 0
        var page: Int? = 0
        var hasMore: Boolean? = false
        var itemList: List<T>? = null
        // Each scalar that is read clears its own bit (pageIndex 0x02, pageSize 0x04, total 0x08,
        // hasMore 0x10), while bit 0 for itemList is never cleared.
        var mask = -1 // 掩码，用于判断哪些字段已解析
        // 开始读取 JSON 对象
        reader.beginObject()
        // 遍历 JSON 字段
        while (reader.hasNext()) {
            // 根据字段选择适配器解析值
            when (reader.selectName(options)) {
                0 -> { // "recordList"
                    // A missing or null recordList leaves itemList null, and no check is made
                    // here.
                    itemList = itemListAdapter.fromJson(reader)
                }

                1 -> { // "pageIndex"
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        // A JSON null is rejected with an error that names both the Kotlin
                        // property and the JSON key.
                        throw Util.unexpectedNull("page",
                            "pageIndex",
                            reader)
                    }
                    mask = mask and 0x02.inv() // 标记 "pageIndex" 已解析
                }

                2 -> { // "pageSize"
                    pageSize = intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    }
                    mask = mask and 0x04.inv() // 标记 "pageSize" 已解析
                }

                3 -> { // "total"
                    totalCount = intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull("totalCount", "total", reader)
                    }
                    mask = mask and 0x08.inv() // 标记 "total" 已解析
                }

                4 -> { // "hasMore"
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    mask = mask and 0x10.inv() // 标记 "hasMore" 已解析
                }

                -1 -> { // 未识别字段
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // 结束 JSON 对象
        // 如果所有带默认值的字段都已解析
        if (mask == -31) {
            // The mask is -31 when it equals -1 with bits 0x1E cleared, which means all four
            // scalars were read, so the non-null assertions below hold.
            return BaseListBean(
                itemList = itemList,
                page = page!!,
                pageSize = pageSize!!,
                totalCount = totalCount!!,
                hasMore = hasMore!!
            )
        } else {
            // 使用反射构造对象
            val localConstructor = this.constructorRef
            return if (localConstructor == null) {
                // For example, JSON with only pageIndex and total gives a mask of -1 & ~0x02 &
                // ~0x08 = -11, which leaves the pageSize and hasMore bits set so their defaults
                // are used.
                val newConstructor: Constructor<BaseListBean<T>> =
                    BaseListBean::class.java.getDeclaredConstructor(
                        List::class.java, // itemList
                        Int::class.javaPrimitiveType, // page
                        Int::class.javaPrimitiveType, // pageSize
                        Int::class.javaPrimitiveType, // totalCount
                        Boolean::class.javaPrimitiveType, // hasMore
                        Int::class.javaPrimitiveType, // mask
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ) as Constructor<BaseListBean<T>>
                // The lookup is cached in the volatile field, and concurrent first calls may each
                // perform it, which only repeats the same reflective lookup.
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }.newInstance(
                itemList, page, pageSize, totalCount, hasMore, mask, null
            )

        }

    }
    // 将 BaseListBean 对象转换为 JSON
    override fun toJson(writer: JsonWriter, value_: BaseListBean<T>?) {
        if (value_ == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // 开始 JSON 对象

        // 写入每个字段
        writer.name("recordList") // 列表
        itemListAdapter.toJson(writer, value_.itemList)

        writer.name("pageIndex") // 当前页
        intAdapter.toJson(writer, value_.page)

        writer.name("pageSize") // 页面大小
        intAdapter.toJson(writer, value_.pageSize)

        writer.name("total") // 总数
        intAdapter.toJson(writer, value_.totalCount)

        writer.name("hasMore") // 是否有下一页
        booleanAdapter.toJson(writer, value_.hasMore)

        writer.endObject() // 结束 JSON 对象
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"BaseListBean"})"
}
