/*
 * Holds one dance group's fields, all as strings that start empty, for the list rows.
 */
package com.torvevio.im.ui.tchat.bean

class DanceGroupBean {
    var id = ""
    var groupId = ""
    var insertTime = ""
    var groupLeader = ""
    var groupName = ""
    var groupType = ""
    var groupCover = ""
    var groupIntroduce = ""
    var peopleNumber = ""
    var isExamine = ""
}
