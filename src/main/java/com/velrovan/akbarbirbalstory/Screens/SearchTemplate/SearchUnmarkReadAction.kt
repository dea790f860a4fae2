/*
 * Click handler that clears a search result's read mark. It restores the plain check icon, sets
 * the read flag to false by question id, and shows a short Toast; it leaves adshow and the
 * animation untouched.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

class SearchUnmarkReadAction(
    private val markasreadIcon: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val questionname: ArrayList<Data>,
    private val index: Int,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        markasreadIcon.value = R.drawable.check
        localdbQuestion.get_markasread_update(false,
            questionname[index].question_id.toString())
        // Message text comes from the Markasread string resource read through mainActivity.
        Toast.makeText(context,
            mainActivity.resources.getString(R.string.Markasread),
            Toast.LENGTH_SHORT).show()
    }
}
