/*
 * Builds the app's Compose navigation graph: a NavHost that starts at the splash screen and maps
 * each route from navigate to its screen composable. Every destination except the privacy policy
 * first writes a label into the shared utils.ScreenBackCondition, then draws its screen with the
 * activity and the controller, so each screen can navigate onward. Routes that carry data declare
 * path placeholders. These are read back from the back stack entry as strings and passed to the
 * screen unchanged, so callers must build route strings with the segments in the declared order.
 */
package com.velrovan.akbarbirbalstory

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.AnimatedSplashScreen
import com.velrovan.akbarbirbalstory.Screens.CatrgoryHomeScreen
import com.velrovan.akbarbirbalstory.Screens.themes
import com.velrovan.akbarbirbalstory.Screens.Reset
import com.velrovan.akbarbirbalstory.Screens.about
import com.velrovan.akbarbirbalstory.Screens.Feedback
import com.velrovan.akbarbirbalstory.Screens.markasread_list
import com.velrovan.akbarbirbalstory.Screens.search_page
import com.velrovan.akbarbirbalstory.Screens.notificationdisplay
import com.velrovan.akbarbirbalstory.Screens.PrivacyPolicy
import com.velrovan.akbarbirbalstory.Screens.fonts
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerPage
import com.velrovan.akbarbirbalstory.utills.utils
import unnamed.settingpage

/**
 * The bundle goes only to the splash screen, while mainActivity and navHostController are handed
 * to every destination.
 */
@Composable
fun setupnav(
    navHostController: NavHostController, mainActivity: MainActivity, bundle: Bundle?,
) {


    // The graph opens on the splash route, so the splash screen is the first destination composed
    // each time this NavHost is set up.
    NavHost(navController = navHostController, startDestination = navigate.splashscreen.route) {


        composable(navigate.splashscreen.route) {
            // This assignment sits in the destination's composable body, so it runs again on every
            // recomposition of this entry, not only on the first visit.
            utils.ScreenBackCondition = "SplashScreen"

            AnimatedSplashScreen(mainActivity, navHostController, bundle)


        }



        composable(navigate.Home.route) {

            utils.ScreenBackCondition = "home"


                CatrgoryHomeScreen(mainActivity, navHostController)

        }


        // Four positional segments follow the page1 route. For example, "<page1
        // route>/5/2/true/Wit" yields subid "5", index "2", is_sub_category_avalilable "true" and
        // catname "Wit".
        composable(navigate.page1.route + "/{subid}"+ "/{index}"+ "/{is_sub_category_avalilable}"+ "/{catname}") {backStackEntry ->

            utils.ScreenBackCondition = "page1"

            // getString returns a nullable value, and Kotlin's toString on null gives the text
            // "null". A missing argument therefore reaches the screen as the string "null", not as
            // a null value.
            val subid = backStackEntry.arguments?.getString("subid").toString()
            val index = backStackEntry.arguments?.getString("index").toString()
            val isSubCategoryAvailable = backStackEntry.arguments?.getString("is_sub_category_avalilable").toString()
            val catname = backStackEntry.arguments?.getString("catname").toString()

            // Every argument, including index and the availability flag, is passed on as raw text,
            // so the screen does its own parsing.
            SubCategoryListPage(mainActivity, navHostController, subid,  index, isSubCategoryAvailable, catname)
        }




        // This route has the same shape as page1, but the first and last segments are the
        // subcategory id and name.
        composable(navigate.page2.route + "/{subcatid}"+ "/{index}"+ "/{is_sub_category_avalilable}"+ "/{subcatname}") {backStackEntry ->


            utils.ScreenBackCondition = "page2"

            val subcatid = backStackEntry.arguments?.getString("subcatid").toString()
            val index = backStackEntry.arguments?.getString("index").toString()
            val isSubCategoryAvailable = backStackEntry.arguments?.getString("is_sub_category_avalilable").toString()
            val subcatname = backStackEntry.arguments?.getString("subcatname").toString()

            QuestionListPage(mainActivity, navHostController, subcatid,  index, isSubCategoryAvailable, subcatname)
        }




        // Five segments are read here. The extra subcatindex and question_version values are
        // passed through to QuestionAnswerPage after the shared index and flag.
        composable(navigate.page3.route + "/{qid}"+ "/{index}"+ "/{is_sub_category_avalilable}"+ "/{subcatindex}"+ "/{question_version}") {backStackEntry ->


                utils.ScreenBackCondition = "page2"

                val qid = backStackEntry.arguments?.getString("qid").toString()
                val index = backStackEntry.arguments?.getString("index").toString()
                val isSubCategoryAvailable = backStackEntry.arguments?.getString("is_sub_category_avalilable").toString()
                val subcatindex = backStackEntry.arguments?.getString("subcatindex").toString()
                val questionVersion = backStackEntry.arguments?.getString("question_version").toString()

                QuestionAnswerPage(mainActivity, navHostController, qid, index, isSubCategoryAvailable, subcatindex, questionVersion)


        }


        composable(navigate.setting.route) {

            utils.ScreenBackCondition = "setting"


                settingpage(mainActivity, navHostController)



        }


        composable(navigate.library.route) {

            utils.ScreenBackCondition = "library"

            library(mainActivity, navHostController)


        }

        composable(navigate.search.route) {

            utils.ScreenBackCondition = "search"

            search(mainActivity, navHostController)


        }


        composable(navigate.font.route) {

            utils.ScreenBackCondition = "font"


                fonts(mainActivity, navHostController)



        }


        composable(navigate.theme.route) {
            utils.ScreenBackCondition = "theme"


                themes(mainActivity, navHostController)


        }


        composable(navigate.reset.route) {

            utils.ScreenBackCondition = "reset"


                Reset(mainActivity, navHostController)


        }


        composable(navigate.aboutus.route) {
            utils.ScreenBackCondition = "aboutus"


                about(mainActivity, navHostController)


        }

        composable(navigate.feedback.route) {
            utils.ScreenBackCondition = "feedback"


                Feedback(mainActivity, navHostController)


        }


        // This route has a single index segment, so "<markasread_list route>/3" delivers index
        // "3".
        composable(navigate.markasread_list.route + "/{index}") {backStackEntry ->


            utils.ScreenBackCondition = "markasread_list"

            val index = backStackEntry.arguments?.getString("index").toString()




                markasread_list(mainActivity, navHostController,index)


        }


        // The question id comes before the index, and the order of the segments must match the
        // string the caller builds.
        composable(navigate.search_page.route + "/{qid}"  + "/{index}") {backStackEntry ->


            utils.ScreenBackCondition = "search_page"

            val qid = backStackEntry.arguments?.getString("qid").toString()
            val index = backStackEntry.arguments?.getString("index").toString()



                search_page(mainActivity, navHostController, qid, index)

        }


        // The two segments are the question id and the "sucatid" value. Both go to
        // notificationdisplay as strings.
        composable(navigate.notificationdisplay.route + "/{qid}"  + "/{sucatid}") {backStackEntry ->


            utils.ScreenBackCondition = "notificationdisplay"

            val qid = backStackEntry.arguments?.getString("qid").toString()
            val sucatid = backStackEntry.arguments?.getString("sucatid").toString()



                notificationdisplay(mainActivity, navHostController, qid, sucatid)

        }


        // This destination never assigns utils.ScreenBackCondition, so the label written by the
        // previous destination stays in place while this page is shown.
        composable(navigate.privacypolicy.route) {


                PrivacyPolicy(mainActivity, navHostController)

        }

    }


}
