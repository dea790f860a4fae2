/*
 * Defines the navigation destinations as singleton objects, each fixed to its own route string, so
 * callers can name a destination by object instead of typing the route text.
 */
package com.velrovan.akbarbirbalstory.Screens.Navigation

/**
 * Because the class is sealed, its subtypes are only the objects declared here, so a when over
 * navigate can be exhaustive without an else branch.
 */
sealed class navigate(var route: String) {
    object splashscreen : navigate("splashscreen")
    object introscreen : navigate("introscreen")
    object Home : navigate("home")
    object search : navigate("search")
    object library : navigate("library")
    object setting : navigate("setting")
    object font : navigate("font")
    object theme : navigate("theme")

    object page1 : navigate("page1")
    object page2 : navigate("page2")
    object page3 : navigate("page3")
    object feedback : navigate("feedback")
    object reset : navigate("reset")
    object privacypolicy : navigate("privacypolicy")
    object aboutus : navigate("aboutus")
    object notificationdisplay : navigate("notificationdisplay")
    object markasread_list : navigate("markasread_list")
    object search_page : navigate("search_page")


}
