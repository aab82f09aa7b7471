/*
 * Gives every subclass a local and a server id, both empty until assigned.
 */
package com.selrizo.eatline_core.models

abstract class BaseModel{
    var localId:String = ""
    var serverId:String = ""
}
