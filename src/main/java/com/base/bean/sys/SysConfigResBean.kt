/*
 * Holds system-wide settings and lookup lists in one Serializable object, including AI styles,
 * club roles, country codes, talents, games, banks, member order types and steps, custom ids and
 * PK settings. Each property has a non-null initializer and a getter that passes its backing field
 * to getNotNullValue, together with a fallback equal to that initializer.
 */
package com.base.bean.sys

import com.base.getNotNullValue

import java.io.Serializable

class SysConfigResBean() : Serializable {
    var isOpenBugly = false //Bug上报
        get() = getNotNullValue(field, false)

    var resourceUrl: String = ""  //活动资源域名
        get() = getNotNullValue(field, "")

    /**
     * The value 100 is both the initializer and the getter fallback, so changing the default means
     * editing both.
     */
    var diamondMultiple = 100 //充值钻石和RMB的对应比例值
        get() = getNotNullValue(field, 100)

    /**
     * The list getters pass a freshly made empty list as their fallback, not the field's own list
     * instance.
     */
    var aiStyleList: MutableList<AiStyleListBean> = mutableListOf() //Ai绘画风格
        get() = getNotNullValue(field, mutableListOf())

    var clubActivityTypeList: MutableList<ClubActivityTypeList> = mutableListOf() //俱乐部-活动类型
        get() = getNotNullValue(field, mutableListOf())

    var clubRoleList: MutableList<ClubRole> = mutableListOf() //俱乐部-角色
        get() = getNotNullValue(field, mutableListOf())

    var countryCodeList: MutableList<String> = mutableListOf() //国家区号
        get() = getNotNullValue(field, mutableListOf())

    var talents: MutableList<TalentConfig> = mutableListOf() //擅长才艺列表
        get() = getNotNullValue(field, mutableListOf())

    var games: MutableList<GameConfig> = mutableListOf() //游戏段位列表
        get() = getNotNullValue(field, mutableListOf())

    var banks: MutableList<BankBean> = mutableListOf() //银行列表
        get() = getNotNullValue(field, mutableListOf())

    var memberOrderTypes: MutableList<MemberOrderTypes> = mutableListOf()
        get() = getNotNullValue(field, mutableListOf())

    var memberOrderSteps: MutableList<MemberOrderSteps> = mutableListOf()
        get() = getNotNullValue(field, mutableListOf())

    var customIdList: MutableList<String> = mutableListOf()
        get() = getNotNullValue(field, mutableListOf())

    var pk: pkConfig = pkConfig() //PK
        get() = getNotNullValue(field, pkConfig())

}
