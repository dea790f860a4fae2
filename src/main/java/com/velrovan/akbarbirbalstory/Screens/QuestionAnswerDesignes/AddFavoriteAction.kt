/*
 * Marks the question at the current index as a favourite when run as a click callback. It fills
 * the star icon, stores the flag by question id and sets the animation flag and toast text.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

class AddFavoriteAction(private val favoriteIcons: MutableState<Int>, private val localdbQuestion: dbviewmodel_question_page,
                                private val checklist: List<questionpage>, private val newIndex: MutableState<Int>,
                                private val startAnimation: MutableState<Boolean>,
                                private val toastMessage: MutableState<String>
): () -> Unit {
    override fun invoke() {
        favoriteIcons.value = R.drawable.ic_baseline_star_rate_24
        // newIndex must lie inside checklist or this throws. The stored key is the question id,
        // not the list position.
        localdbQuestion.get_favorite_update(true, checklist[newIndex.value].questionId)
        adshow.value=false
        // This class only sets these states; it never resets them.
        startAnimation.value=true;toastMessage.value="Added to Favourite"
    }
}
