/*
 * Lets a lazy list's content be passed as an object, since the class implements (LazyListScope) ->
 * Unit and can go where a LazyColumn content lambda is expected. Invoking it adds one item that
 * draws CategoryDesign15ItemContent with every constructor value passed through unchanged.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity

class CategoryLazyListContent(
    private val context: Context,
    private val isDark: Boolean,
    private val mainActivity: MainActivity,
    private val localdbCategory: dbviewmodel_category,
    private val navHostController: NavHostController,
    private val set1List: MutableList<HomeMenuItem>,
    private val set2List: MutableList<HomeMenuItem>,
    private val rateUs: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // A count of 1 makes the whole category layout a single item, so the index passed last is
        // always 0.
        lazyColumn.items(1) {
            CategoryDesign15ItemContent(
                context,
                isDark,
                mainActivity,
                localdbCategory,
                navHostController,
                set1List,
                set2List,
                rateUs,
                it
            )
        }
    }
}
