package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

/**
 * Click handler that un-favorites the question on screen. It implements () -> Unit, so an instance
 * can be passed directly as a callback.
 */
internal class RemoveFavoriteAction(
 private val  favoriteIcons : MutableState<Int>,
 private val  localdbQuestion: dbviewmodel_question_page,
 private val  checklist: List<questionpage>,
 private val  increasingIndex : MutableState<Int>,
 private val  context :Context,
 private val  mainActivity : MainActivity
):()->Unit {
    override fun invoke() {
        favoriteIcons.value = R.drawable.outlinedstar
        // The index is read on each click, not at construction, so the question now shown is
        // updated. An empty checklist or out-of-range index throws.
        localdbQuestion.get_favorite_update(false, checklist[increasingIndex.value].questionId)
        Toast.makeText(context, mainActivity.resources.getString(R.string.favorite), Toast.LENGTH_SHORT).show()

    }

}
