/*
 * Function object that returns a new empty ArrayList on each call, reached through one shared
 * instance.
 */
package com.selrizo.content_creator.prepare.activities

class ArrayListFactory private constructor() : () -> ArrayList<Any?>{

    override fun invoke(): ArrayList<Any?> {
        return ArrayList()
    }
    companion object {
        val instance = ArrayListFactory()
    }
}
