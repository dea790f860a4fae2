/*
 * Marks one question as a favourite when called as a no-argument click callback. It swaps the star
 * icon, saves the flag through questionDb, then sets the shared Compose states that trigger an
 * animation and a message.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Screens.adshow

import com.velrovan.akbarbirbalstory.R

class AddFavoriteAction(
    private val favoriteIcon: MutableState<Int>,
    private val questionDb: dbviewmodel_question_page,
    private val subcat: String,
    private val index: Int,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        favoriteIcon.value = R.drawable.ic_baseline_star_rate_24
        questionDb.get_favorite_update(
            true,
            questionDb.displayquestionbyid(subcat)[index].questionId
        )
        adshow.value = false
        startAnimation.value = true
        toastMessage.value = "Added to Favourite"
    }
}
