/*
 * Click handler for a search result row: it seeds the global store when needed and then navigates
 * to the search reader route.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.store

/**
 * Opens the search reader on the result at index. The reader reads the results from store, so the
 * shown list is kept there first; when the list shown is store itself it is already in place.
 */
class SearchResultClick(
    private val navHostController: NavHostController,
    private val questionname: ArrayList<Data>,
    private val index: Int
) : () -> Unit {
    /**
     * Runs the store check before navigating, so the reader finds results on arrival.
     */
    override fun invoke() {
        // store is filled only while it is empty; a non-empty store is left unchanged.
        if (store.isEmpty()) {
            // Copies the references of every shown result into store.
            store.addAll(questionname)
        }
        // The route reads search_page.route/question_id/index
        navHostController.navigate(
            navigate.search_page.route + "/" +
                    questionname[index].question_id + "/" +
                    index
        )
    }
}
