/*
 * Renders the rectangular previous-item button. Its click handler is a SearchPrevAction built from
 * the same shared state the screen uses: the index, icons, database, ad flags and coroutine scope.
 * The button is enabled only while markEnable is true. The arrow icon and the background colour
 * are worked out again from sampleIndex and checkedState on each composition.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own. Each argument is either passed on to SearchPrevAction or read for
 * enabling and styling.
 */
internal class SearchPrevButtonContent(
    private val markEnable: MutableState<Boolean>,
    private val checkedState: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val sampleIndex: MutableState<Int>,
    private val loadinDialogAds: MutableState<Boolean>,
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val favoriteicons: MutableState<Int>,
    private val fav_enable: MutableState<Boolean>,
    private val check_is_qid_available: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val BannerAdRefresh: MutableState<Boolean>
) {
    @Composable
    public operator fun invoke() {
        // A new SearchPrevAction is created on each composition and passed as the onClick
        // function. When checkedState is false, the background is parsed from the colour string
        // saved under TOP_THEME, so that preference must hold a string that Color.parseColor
        // accepts.
        Button(
            onClick = SearchPrevAction(
                sampleIndex,
                mainActivity,
                loadinDialogAds,
                markasreadIcon,
                localdb_question,
                favoriteicons,
                markEnable,
                fav_enable,
                check_is_qid_available,
                scope,
                BannerAdRefresh
            ),
            modifier = Modifier
                .size(65.dp)
                .height(utils.size40to70.dp),
            shape = RectangleShape,
            enabled = markEnable.value,
            colors = ButtonDefaults.buttonColors(if (checkedState.value) Color.LightGray else Color(
                android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME))))
        ) {
            // Previous-item arrow; shown greyed out on the first result
            if(sampleIndex.value-1>=0){
                // For example, sampleIndex 3 gives 3-1=2, which is at least 0, so this arrow is
                // drawn. At index 0 the check fails and preview2 is used instead.
                Icon(painter = painterResource(id = R.drawable.preview), contentDescription = "enabled left arrow", tint = if (checkedState.value) Color.Black else Color.White)
            }
            else {
                    // This black tint ignores checkedState, unlike the tint of the enabled arrow.
                    Icon(painter = painterResource(id = R.drawable.preview2), contentDescription = "disable left arrow", tint =  Color.Black )
            }


        }
    }
}
