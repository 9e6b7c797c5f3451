/*
 * Holds an institution's title and a changeable selected flag, false by default.
 */
package com.ixdalio.app.common.entity

data class Institution (val title: String, var selected : Boolean = false)
