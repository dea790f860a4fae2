/*
 * Draws the forward navigation tile, a rounded card sized 55 dp on tablets and 45 dp otherwise.
 * The card is enabled from the index at composition time. Its click is a fresh NextCardClick that
 * advances sampleindex and reloads icons and page HTML, and its content is a NextCardContent
 * invoked in place. A change to sampleindex recomposes the card, updating both the enabled flag
 * and the arrow icon together.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NextCard(
    checklist: List<questionpage>,
    sampleindex: MutableState<Int>,
    context: Context,
    scope: CoroutineScope,
    mainActivity: MainActivity,
    loadinDialogAds: MutableState<Boolean>,
    favoriteicons: MutableState<Int>,
    localdb_question: dbviewmodel_question_page,
    markasreadIcon: MutableState<Int>,
    webdata: MutableState<String>,
    mCheckedState: MutableState<Boolean>,
    bottomAdRefresh: MutableState<Boolean>
) {
    // The forward card is enabled only when an item exists after the current index. With 5 items,
    // index 3 gives 5 > 4 (enabled) and index 4 gives 5 > 5 (disabled). An empty list is always
    // disabled.
    val enabledRight = checklist.size > sampleindex.value + 1
    // NextCardClick checks the bound again when pressed, so a press can never move the index past
    // the last item, even if enabledRight was computed from an older index.
    Card(
        onClick = NextCardClick(
            checklist = checklist,
            sampleindex = sampleindex,
            scope = scope,
            mainActivity = mainActivity,
            loadinDialogAds = loadinDialogAds,
            favoriteicons = favoriteicons,
            localdbQuestion = localdb_question,
            markasreadIcon = markasreadIcon,
            webdata = webdata,
            mCheckedState = mCheckedState,
            bottomAdRefresh = bottomAdRefresh
        ),
        modifier = Modifier
            .size(if (utils.isTabDevice(context)) 55.dp else 45.dp),
        shape = RoundedCornerShape(6.dp),
        enabled = enabledRight
    ) {
        // The trailing () calls the NextCardContent instance as a composable inside the card's
        // content, and it uses the same bound test as enabledRight.
        NextCardContent(
            checklist = checklist,
            sampleindex = sampleindex,
            context = context,
            mCheckedState = mCheckedState
        )()
    }
}
