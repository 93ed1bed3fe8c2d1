/*
 * Splits dance groups into the user's own teams and the recommended teams; either list may be
 * null.
 */
package com.torvevio.im.ui.tchat.bean

class GroupBean {
    val myDanceTeam: List<DanceGroupBean>? = null
    val recommendedDanceTeam: List<DanceGroupBean>? = null
}
