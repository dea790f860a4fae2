/*
 * Holds one menu entry as an Int icon and a String name, both mutable.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

data class HomeMenuItem(
    var icon: Int,
    var name: String
)
