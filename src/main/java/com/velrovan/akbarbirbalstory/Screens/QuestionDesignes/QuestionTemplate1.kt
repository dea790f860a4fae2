/*
 * Builds the question list screen for one sub category: a scaffold with a top bar, a background
 * taken from dark mode or the saved bottom theme, and a body that picks one state from
 * caller-owned flags. The flags are checked in order: offline with no stored questions, loading,
 * no data, then the list. QuestionLazyColumn draws one card per question, and each card's click
 * goes through NavigateToQuestionPage. The bottom row is emitted after the scaffold whichever
 * state is shown.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.CustomeTopBar
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.BottomRow
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun questiondesign0(navHostController: NavHostController,mainActivity:MainActivity,network:MutableState<Boolean>,progresscheck:MutableState<Boolean>,check:MutableState<Boolean>,subcat:String,sub_cat_name:String,nodatafound:MutableState<Boolean>){
    // The view model is scoped to the activity, so this screen shares the instance that other
    // screens get from the same activity.
    val localdb_question:dbviewmodel_question_page= ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    val context= LocalContext.current
    val isdarkmode= utils.sharedHelper.getBoolean(context, utils.dark)
    val color=if(isdarkmode){
        Color.Black
    }else{
        // In light mode the colour comes from a stored theme string, which must be a format
        // parseColor accepts, such as "#RRGGBB"; otherwise parseColor throws.
        Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity,utils.BOTTOM_THEME)))
    }
    Scaffold(
        topBar = {
            CustomeTopBar(isdarkMode=isdarkmode ,title=sub_cat_name ,navHostController=navHostController )

        },
        backgroundColor = color,
        content = {
            if (!network.value&&(localdb_question.displayquestionbyid(subcat).isNullOrEmpty())) {
                // The offline screen appears only when there is no network and no stored
                // questions; stored questions are still shown offline.
                No_internert_connection(mainActivity, network)
            }
            else if (progresscheck.value) {
                // Loading takes precedence over the no-data message and the list.
                Progressbar2()
            }
            else if (nodatafound.value) {
                No_datafound_message(isdarkmode)
            }
            else if (check.value) {
                progresscheck.value =false
                // The count and the list come from the same lookup, so count matches the list
                // size.
                QuestionLazyColumn(
                    itemsize = localdb_question.displayquestionbyid(subcat).size,
                    isdarkmode=isdarkmode,
                    localdb_question.displayquestionbyid(subcat),
                    localdb_question,
                    subcat,navHostController,sub_cat_name
                )
            }
        }
    )
    BottomRow(mainActivity,navHostController)

}

@Composable
fun QuestionLazyColumn(itemsize:Int,isdarkmode:Boolean,list: List<questionpage>,localdb_question: dbviewmodel_question_page,subcat:String,navHostController: NavHostController,sub_cat_name:String) {
    val context = LocalContext.current
    val istablet = utils.isTabDevice(context)
    // Bottom inset depends on the device type, for example 130.dp when isTabDevice returns true.
    val paddingsize = if (istablet) 130.dp else 90.dp
    LazyColumn(modifier = Modifier.padding(start = 6.dp, end = 6.dp, top = 0.dp, bottom = paddingsize)){
        // Each index from 0 to count minus 1 reads list[index], so count must not exceed the list
        // size.
        items(
            count =itemsize,
            itemContent = { index ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                ) {
                    // Each card shows only the story's name and gets its own click handler bound to
                    // its index.
                    Text(
                        text = list[index].questionName,
                        color = if (isdarkmode) Color.White else Color.Black,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = NavigateToQuestionPage(localdb_question,subcat,navHostController,index,sub_cat_name))
                            .padding(10.dp)
                    )
                }
            },
        )
    }
}
