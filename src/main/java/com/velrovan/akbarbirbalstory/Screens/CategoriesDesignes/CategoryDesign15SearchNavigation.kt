/*
 * A no-argument click handler that opens the search screen. It holds only the nav controller and
 * clears the global store before each navigation.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.store

class CategoryDesign15SearchNavigation(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Start every search with an empty result store
        store.clear()
        navHostController.navigate(navigate.search.route)
    }

}
