/*
 * Shows the question list for one subcategory: QuestionListPage checks whether its questions are
 * already in the local database, starts an insert call if not, and hands four loading states to
 * one of several layouts picked by a string resource. A top-level questionapicall flag keeps the
 * fetch from starting again on every recomposition. The page's back handler and CustomeTopBar's
 * back icon both clear it, so the next visit checks again. The API helpers receive the state
 * holders to update, and the chosen layout receives the same holders.
 */
package com.velrovan.akbarbirbalstory

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.API.viewmodel_questiobycatid
import com.velrovan.akbarbirbalstory.API.viewmodel_question
import com.velrovan.akbarbirbalstory.API.viewmodel_update_question_list
import com.velrovan.akbarbirbalstory.DataClass.QuestionidByCatId.questionidbycatid
import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestionList.update_question_list
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Network.checkForInternet
import com.velrovan.akbarbirbalstory.Screens.QuestionDesignes.questiondesign0
import com.velrovan.akbarbirbalstory.Screens.QuestionDesignes.questiondesign1
import com.velrovan.akbarbirbalstory.Screens.QuestionDesignes.questiondesign2
import com.velrovan.akbarbirbalstory.Screens.QuestionDesignes.questiondesign3
import com.velrovan.akbarbirbalstory.Screens.QuestionDesignes.questiondesign4
import com.velrovan.akbarbirbalstory.Screens.QuestionDesignes.questiondesign5
import com.velrovan.akbarbirbalstory.Screens.QuestionDesignes.questiondesign7
import com.velrovan.akbarbirbalstory.Screens.QuestionDesignes.questiondesign8
import com.velrovan.akbarbirbalstory.apiCalls.SubCategoryInsertApiCall
import com.velrovan.akbarbirbalstory.apiCalls.SubCategoryInsertByCatIdApiCall
import com.velrovan.akbarbirbalstory.apiCalls.SubCategoryUpdate
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Plain top-level variable, not Compose state, so changing it never triggers recomposition. True
 * means the fetch for the current subcategory has started or its data is known to be stored.
 */
var questionapicall = false

 var responce_questiobycatid : questionidbycatid? = null
 var responce_update_question_list  : update_question_list? = null

/**
 * Runs its fetch logic in the composable body, so each recomposition re-evaluates the
 * questionapicall checks below. subcat is the category id used for every database and API lookup.
 */
@Composable
fun QuestionListPage(mainActivity: MainActivity, navHostController: NavHostController, subcat: String, index: String,  is_sub_category_avalilable: String , sub_cat_name:String) {
    utils.navigationicon = "question"

    val loading = remember { mutableStateOf(false) }
    val loading_faild = remember { mutableStateOf(false) }
    val nodatafound = remember { mutableStateOf(false) }
    val loaded = remember { mutableStateOf(false) }

    // The view models are scoped to the activity, so the same instances outlive this composable
    // and are reused on every visit.
    var viewmodel_questiobycatid = ViewModelProvider(mainActivity).get(viewmodel_questiobycatid::class.java)
    var viewmodel_question = ViewModelProvider(mainActivity).get(viewmodel_question::class.java)
    var viewmodel_update_question_list = ViewModelProvider(mainActivity).get(viewmodel_update_question_list::class.java)
    var dbviewmodel_question_page = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    // Each visit starts with the flag cleared, however the last visit was left.
    remember(subcat) { questionapicall = false }

    if (!questionapicall){
        questionapicall = true
        // "1" routes through the question view model. Any other value uses the by-category-id view
        // model and SubCategoryInsertByCatIdApiCall.
        if (is_sub_category_avalilable == "1"){
            // Stored questions for this id mean no network call is needed, and the page goes
            // straight to the loaded state.
            if (dbviewmodel_question_page.categoryIdIsHere(subcat)){
                loaded.value = true
                loading.value = false
            }else{
                loading.value = true
                // The argument order here (nodatafound, loading, loaded, loading_faild) differs
                // from the by-category-id call below. Each must match its own function's
                // signature.
                SubCategoryInsertApiCall(viewmodel_question, subcat, dbviewmodel_question_page, nodatafound, loading, loaded,loading_faild )
            }
        }else{
            if (dbviewmodel_question_page.categoryIdIsHere(subcat)){
                loaded.value = true
                loading.value = false
            }else{
                loading.value = true
                SubCategoryInsertByCatIdApiCall(viewmodel_questiobycatid, subcat, dbviewmodel_question_page, loading, loaded, nodatafound, loading_faild)
            }
        }
        // Checked after the branch. When the category was already stored, for example from an
        // earlier visit, an update request runs too. A fetch started just above reaches this only
        // if its data is stored by this point.
        if (dbviewmodel_question_page.categoryIdIsHere(subcat)){
            SubCategoryUpdate(viewmodel_update_question_list, mainActivity, subcat, dbviewmodel_question_page)
        }
    } else{
        // Later recompositions with nothing stored yet and no request running clear the flag, so
        // the next recomposition starts the insert call again. Once the data is present, loading
        // ends and the loaded state is shown.
        if (!dbviewmodel_question_page.categoryIdIsHere(subcat)){
            if (!loading.value) questionapicall = false
        }else{
            questionapicall = true
            loading.value = false
            loaded.value = true
        }
    }

    val context = LocalContext.current
    // Read only when this composable first enters composition. A later change to the stored
    // preference is not seen until the page is composed anew.
    var dark = remember {
        mutableStateOf(utils.sharedHelper.getBoolean(context, utils.dark))
    }

    // Connectivity is checked once when the page first enters composition and is not refreshed
    // afterwards.
    var internet = remember {
        mutableStateOf(
            checkForInternet(mainActivity)
        )
    }


    // The resource must hold an integer string, otherwise parseInt throws NumberFormatException.
    // Values map one higher than the design number up to 6 (for example "3" selects
    // questiondesign2). Both 6 and 7 use questiondesign5, 8 uses questiondesign7 and 9 uses
    // questiondesign8.
    when(Integer.parseInt(mainActivity.resources.getString(R.string.QuestionStyle))) {
        1 -> {
            // Unlike the other layouts, this one gets no dark flag.
            questiondesign0(
                navHostController,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,
            )
        }

        2 -> {
            questiondesign1(
                navHostController,
                dark.value,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,
            )
        }

        3 -> {
            questiondesign2(
                navHostController,
                dark.value,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,
            )
        }

        4 -> {
            questiondesign3(
                navHostController,
                dark.value,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,
            )
        }
        5 -> {
            questiondesign4(
                navHostController,
                dark.value,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,
            )
        }
        6 -> {
            // The only style that adds a modifier: a 2 dp light grey rectangular border around
            // questiondesign5.
            questiondesign5(
                navHostController,
                dark.value,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,
                modifier = Modifier.border(2.dp, Color.LightGray, RectangleShape)
            )
        }
        // Same layout as style 6 but without the border.
        7 -> {
            questiondesign5(
                navHostController,
                dark.value,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,
            )
        }
        8 -> {
            questiondesign7(
                navHostController,
                dark.value,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,

            )
        }
        9 -> {
            // The only layout that also receives is_sub_category_avalilable.
            questiondesign8(
                navHostController,
                is_sub_category_avalilable,
                dark.value,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,
            )
        }
        else -> {
            // Any value other than 1 to 9 falls back to the same layout as style 1.
            questiondesign0(
                navHostController,
                mainActivity,
                internet,
                loading,
                loaded,
                subcat,
                sub_cat_name,
                nodatafound,
            )
        }
    }


    // System back resets questionapicall, as the top bar's back icon does.
    BackHandler((true), onBack = {
        questionapicall = false

        navHostController.popBackStack()

    })

}

/**
 * Header bar with a back icon on the left and the app name centred.
 */
@Composable
fun CustomeTopBar(isdarkMode: Boolean, title: String,navHostController: NavHostController) {
    val context = LocalContext.current
   // Only the bottom corners are rounded (10 dp), and the height stays between 90 and 130 dp. In
   // light mode the colour comes from the TOP_THEME preference via
   // android.graphics.Color.parseColor, which throws IllegalArgumentException if that string is
   // not a colour it can parse.
   TopAppBar(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp
                )
            )
            .heightIn(min = 90.dp, max = 130.dp),
        backgroundColor =if (isdarkMode) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(context, utils.TOP_THEME))),
        contentColor = Color.White,
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = 7.dp, vertical = 7.dp)
    ) {


       Row(Modifier
           .fillMaxWidth()
           .wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

           // The weights 0.5 and 5 split the row so the back icon's box gets 0.5/5.5, about 9% of
           // the width, and the title gets the rest.
           Box(
               Modifier
                   .fillMaxWidth()
                   .padding(start = 10.dp)
                   .weight(0.5f), contentAlignment = Alignment.CenterStart){
               Icon(
                   imageVector = Icons.Filled.ArrowBack,
                   contentDescription = "backIcon",
                   modifier = Modifier
                       .align(Alignment.CenterStart)
                       .noRippleClickable {
                           // Clears questionapicall, as the system back handler does, so the next
                           // visit to the question page checks for stored data again.
                           // subcatapicall is cleared at the same time.
                           questionapicall = false
                           subcatapicall = false
                           navHostController.popBackStack()
                       },
                   tint = Color.White
               )
           }

           Box (Modifier
               .fillMaxWidth()
               .weight(5f), contentAlignment = Alignment.Center) {
               // Shows the app name from resources, centred in the wider box.
               Text(text = stringResource(id = R.string.app_name), Modifier.align(Alignment.Center), color = Color.White, fontSize = utils.home_heading.scaledSp ,textAlign = TextAlign.Center , lineHeight = 40.sp)

           }
       }


    }

}
