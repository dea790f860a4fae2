/*
 * A no-argument click handler that opens the settings screen through the given nav controller and
 * keeps no state of its own.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate

class CategoryDesign15SettingNavigation(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(navigate.setting.route)
    }

}
