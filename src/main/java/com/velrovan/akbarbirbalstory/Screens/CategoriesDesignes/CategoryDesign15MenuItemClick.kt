/*
 * Routes taps on four menu rows by index to the library, theme or font screen. Other indexes do
 * nothing.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate

class CategoryDesign15MenuItemClick(
    private val index: Int,
    private val navHostController: NavHostController
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                navHostController.navigate(navigate.library.route)
                // Rows 0 and 1 share the library route and differ only in the global readlist
                // value they write, 0 or 1.
                readlist = 0
            }

            1 -> {
                navHostController.navigate(navigate.library.route)
                readlist = 1
            }

            2 -> {
                navHostController.navigate(navigate.theme.route)
            }

            3 -> {
                navHostController.navigate(navigate.font.route)
            }
        }
    }

}
