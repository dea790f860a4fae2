package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

/**
 * Click handler for the filled-star icon (item is currently favorited): clears the
 * favorite flag, flips the icon back to outline, persists the change, and shows a toast.
 */
internal class RemoveFavoriteAction(
    private val checklist: List<questionpage>,
    private val sampleindex: MutableState<Int>,
    private val check_favorite: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val context: Context,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // `sampleindex.value` must be a valid index into `checklist`. It is read again below for
        // the id, so both reads expect the same item.
        checklist[sampleindex.value].favorite = false
        check_favorite.value = false
        favoriteicons.value = R.drawable.outlinedstar
        // The in-memory item and the icon state are updated before the database write, so the UI
        // flips even while the write is pending.
        localdb_question.get_favorite_update(
            false,
            checklist[sampleindex.value].questionId,
        )
        // The toast text comes from `R.string.favorite` and is shown for both add and remove.
        Toast
            .makeText(
                context,
                mainActivity.resources.getString(R.string.favorite),
                Toast.LENGTH_SHORT,
            ).show()
    }
}
