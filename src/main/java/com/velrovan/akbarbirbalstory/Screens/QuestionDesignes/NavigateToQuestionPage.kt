/*
 * Wraps navigation to the question page as a no-argument callback, so it can be passed straight to
 * a click handler; when invoked it builds a route from the question at the given index of the sub
 * category.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.net.Uri
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate

// Opens the question page for the question at the given index of the sub category.
class NavigateToQuestionPage(private val localdb_question: dbviewmodel_question_page,private val subcat:String,private val navHostController: NavHostController,private val index:Int,private val sub_cat_name:String):()->Unit{
    override fun invoke() {
        // If the view model reports no questions for this sub category, the click does nothing.
        if(localdb_question.categoryIdIsHere(subcat)){
            // Segments go in a fixed order: page route, question id, index, encoded display name,
            // sub category, question version. Uri.encode keeps a name with spaces or slashes as
            // one segment. The index must be in range of the list.
            navHostController.navigate(
                navigate.page3.route+"/"+
                        localdb_question.displayquestionbyid(subcat)[index].questionId+"/"+
                        index+"/"+
                        Uri.encode(sub_cat_name)+"/"+
                        subcat+"/"+
                        localdb_question.displayquestionbyid(subcat)[index].questionVersion
            )
        }
    }
}
