/*
 * Shows the search result screen for a question. It starts the search call with the question id,
 * holds the position, mark and favourite enable states and the internet flags, and passes them to
 * a layout chosen by the DescriptionStyle resource. Any layout can raise the shared ads_boolean
 * flag to show the AdsBreaking dialog defined with the question page. Back presses pop the
 * navigation stack.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.API.viewmodel_answer
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Network.checkForInternet
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.searchPageDesignes.searchpageDesign0
import com.velrovan.akbarbirbalstory.Screens.searchPageDesignes.searchpageDesign1
import com.velrovan.akbarbirbalstory.Screens.searchPageDesignes.searchpageDesign2
import com.velrovan.akbarbirbalstory.apiCalls.SearchApicall
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Null until QuestionAnswerPage assigns it; being top-level, both screens see the same reference.
 */
var viewmode_obj: viewmodel_answer? = null
@Composable
fun search_page(
    mainActivity: MainActivity ,
    navHostController: NavHostController,
    qid: String,
    index: String,
){
    val context = LocalContext.current
    // This starts as true and is passed both to SearchApicall and to every layout.
    val check_internet = remember {
        mutableStateOf(true)
    }

    val darkmode = remember {
        mutableStateOf(utils.sharedHelper.getBoolean(context, utils.dark))
    }

    var showdialog= remember {
        mutableStateOf(false) }

    // SearchApicall is called from the composable body, so it runs again on each recomposition of
    // search_page, receiving the same remembered state objects each time.
    SearchApicall(mainActivity, check_internet ,showdialog,qid)
    // index is parsed only on first composition, and a non-numeric value throws. A different index
    // passed on a later recomposition does not reset current.
    val current= remember{ mutableStateOf(index.toInt()) }
    val mark_enable= remember{ mutableStateOf(true) }
    val fav_enable= remember{ mutableStateOf(true) }


    var ads_boolean= remember{ mutableStateOf(false) }

    // checkForInternet runs once, when the page first composes, and the result is not refreshed by
    // this code.
    val checkint = remember {
        mutableStateOf(checkForInternet(mainActivity))
    }

    // Same mapping as QuestionAnswerPage: 1 and 5 use design0, 3 and 4 both use design2, and any
    // other value draws nothing.
    when (mainActivity.resources.getString(R.string.DescriptionStyle).toInt()) {
        // design0 takes its arguments in a different order from design1 and design2, so match them
        // by position when editing a branch.
        1 -> {
            searchpageDesign0(darkmode,checkint,mainActivity,check_internet,showdialog,current,mark_enable,fav_enable,navHostController,ads_boolean)
        }

        2 -> {
            searchpageDesign1(
                mark_enable,
                fav_enable,
                check_internet,
                navHostController,
                darkmode,
                mainActivity,
                current,
                checkint,
                showdialog,ads_boolean
            )
        }

        3 -> {
            searchpageDesign2(
                mark_enable,
                fav_enable,
                check_internet,
                navHostController,
                darkmode,
                mainActivity,
                current,
                checkint,
                showdialog,
                ads_boolean
            )
        }

        4 -> {
           searchpageDesign2(
                mark_enable,
                fav_enable,
                check_internet,
                navHostController,
                darkmode,
                mainActivity,
                current,
                checkint,
                showdialog,ads_boolean
            )
        }

        5 -> {
            searchpageDesign0(darkmode,checkint,mainActivity,check_internet,showdialog,current,mark_enable,fav_enable,navHostController,ads_boolean)
        }
    }

    if(ads_boolean.value){
        AdsBreaking()
    }

    BackHandler {
        navHostController.popBackStack()
    }
}
