package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

class RemoveFavoriteAction(
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val newindex: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity,
) : () -> Unit {
    /**
     * newindex must be a valid index into checklist. Unlike adding, this starts no animation and
     * leaves adshow alone; it confirms with a short Toast instead.
     */
    override fun invoke() {
        favoriteicons.value = R.drawable.outlinedstar
        localdbQuestion.get_favorite_update(false, checklist[newindex.value].questionId)
        Toast.makeText(context, mainActivity.resources.getString(R.string.favorite), Toast.LENGTH_SHORT).show()
    }
}
