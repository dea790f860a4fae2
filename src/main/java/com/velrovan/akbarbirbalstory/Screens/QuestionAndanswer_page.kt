/*
 * Shows the question-and-answer screen for one question. It reads the dark-mode preference, binds
 * the activity-scoped answer and question-database view models, starts the question update call,
 * then picks a layout composable from the DescriptionStyle string resource. Every layout receives
 * the shared ads_boolean state. Whenever a layout sets that state to true, the page overlays
 * AdsBreaking, a full-screen spinner dialog, until the flag is false again.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.API.viewmodel_answer
import com.velrovan.akbarbirbalstory.API.viewmodel_update_question
import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestion.updatedquestions
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.questionanswerdesign0
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.questionanswerdesign1
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.questionanswerdesign2
import com.velrovan.akbarbirbalstory.apiCalls.QuestionUpdateApiCall
import com.velrovan.akbarbirbalstory.utills.utils

var responce_updatequestion:updatedquestions?=null

/**
 * Every branch parses index with toInt, so a non-numeric index throws NumberFormatException. qid
 * and question_version are used only by the update call.
 */
@Composable
fun QuestionAnswerPage(
    mainActivity: MainActivity,
    navHostController: NavHostController,
    qid: String,
    index: String,
    title: String,
    subcatindex: String,
    question_version: String
) {
    val context = LocalContext.current
    // The preference is read once, on first composition, so a later change to the stored dark
    // setting is not seen while the page stays composed.
    val darkmode = remember {
        mutableStateOf(utils.sharedHelper.getBoolean(context, utils.dark))
    }
    // Because the view model is scoped to the activity, every screen asking with mainActivity gets
    // the same viewmodel_answer instance, and it survives configuration changes. Storing it in the
    // top-level viewmode_obj makes it reachable where no activity is at hand.
    viewmode_obj = ViewModelProvider(mainActivity)[viewmodel_answer::class.java]
    val dbviewmodel_question =
        ViewModelProvider(mainActivity)[dbviewmodel_question_page::class.java]
    // This call sits in the composable body, so it runs on every recomposition of
    // QuestionAnswerPage.
    QuestionUpdateApiCall(
        ViewModelProvider(mainActivity)[viewmodel_update_question::class.java],
        qid,
        question_version, dbviewmodel_question
    )
    var ads_boolean = remember {
        mutableStateOf(false)
    }

    // toInt throws if the resource text is not a whole number. A number outside 1 to 5 matches no
    // branch, leaving only the dialog check and back handling.
    val titlestyle = mainActivity.resources.getString(R.string.DescriptionStyle).toInt()

    when (titlestyle) {
        1 -> {
            questionanswerdesign0(
                darkmode.value,
                mainActivity,
                context,
                navHostController,
                title,
                index.toInt(),
                subcatindex,
                ads_boolean
            )
        }

        2 -> {
            questionanswerdesign1(
                darkmode.value,
                mainActivity,
                context,
                navHostController,
                title,
                index.toInt(),
                subcatindex,
                ads_boolean,dbviewmodel_question
            )
        }

        // Styles 3 and 4 both draw design2. It takes the darkmode state object rather than its
        // value, and it expects subcatindex before index, unlike design0 and design1.
        3 -> {

            questionanswerdesign2(
                darkmode,
                mainActivity,
                context,
                navHostController,
                title,
                subcatindex,
                index.toInt(),
                ads_boolean,dbviewmodel_question
            )
        }

        4 -> {
            questionanswerdesign2(
                darkmode,
                mainActivity,
                context,
                navHostController,
                title,
                subcatindex,
                index.toInt(),
                ads_boolean,
                                dbviewmodel_question
            )
        }

        5 -> {
            questionanswerdesign0(
                darkmode.value,
                mainActivity,
                context,
                navHostController,
                title,
                index.toInt(),
                subcatindex,
                ads_boolean
            )
        }
    }

    if (ads_boolean.value) {
        AdsBreaking()
    }
    BackHandler {
        navHostController.popBackStack()
    }
}

/**
 * onDismissRequest does nothing, so back presses and outside taps cannot close the dialog. It
 * disappears only when the caller stops composing it.
 */
@Composable
fun AdsBreaking() {
    AlertDialog(
        onDismissRequest = { },
        buttons = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.Splash_screen_color)),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    )
}
