/*
 * A Serializable pair of game and talent config lists. Each getter passes its field and a new
 * empty list to getNotNullValue.
 */
package com.base.bean.sys

import com.base.getNotNullValue

import java.io.Serializable

class TalentAndGames : Serializable {
    var games: MutableList<GameConfig> = mutableListOf()
        get() {
            return getNotNullValue(field, mutableListOf())
        }
    var talents: MutableList<TalentConfig> = mutableListOf()
        get() {
            return getNotNullValue(field, mutableListOf())
        }
}
