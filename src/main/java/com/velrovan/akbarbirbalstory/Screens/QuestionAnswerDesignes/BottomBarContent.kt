package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Renders the question screen's bottom bar. All state lives in MutableState values the caller
 * owns, so taps here change the caller's screen directly. Every handler except Favourite and Mark
 * as Read reads checklist at newindex.value without first checking it, so that index must be
 * within checklist.
 */
class BottomBarContent(val selectedIndex:MutableState<String>, val newindex:MutableState<Int>, val context: Context,val mainActivity: MainActivity,
                       val loadinDialogAds:MutableState<Boolean>, val favoriteicons: MutableState<Int>, val localdb_question: dbviewmodel_question_page,
                       val checklist:List<questionpage>, val markasreadIcon:MutableState<Int>, val scope: CoroutineScope,
                       val bannerAdRefresh:MutableState<Boolean>,val mCheckedState: Boolean,val startAnimation:MutableState<Boolean>,
                       val toastmessage:MutableState<String>) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(bottomAppBar: RowScope) {
        Row(
            Modifier
                .fillMaxSize()
                .padding(0.dp, 0.dp, 0.dp, 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {

            // The items' own click handlers are empty; clicks are handled by their icons
            BottomNavigationItem(
                selected = (selectedIndex.value == "left arrow"),
                onClick = {},
                icon = {
                    Image(
                        painter = if (context.getValue( prefthemeKey).contains("bluetheme")){
                            painterResource(id = R.drawable.leftarrow)}
                        else{ painterResource(id = R.drawable.leftarrow) },
                        contentDescription = "left arrow",
                        modifier =Modifier
                            .padding(0.dp)
                            .size(20.dp)
                            .clickable {

                                // Sets the index to 1 whatever the current index is.
                                newindex.value=1

                                // The loading dialog is raised and an interstitial requested when
                                // either the interstitial or the rewarded-interstitial key is set.
                                if (context.getValue(insterstialAcountkey) || context.getValue( rewardinterstitialAcountkey)==true){
                                    loadinDialogAds.value=true
                                    mainActivity?.loadinterstitial_admod()
                                }
                            }
                    )
                },

            )

            BottomNavigationItem(
                selected = (selectedIndex.value == "Share"),
                onClick = {},
                icon = {

                    Icon(
                        Icons.Default.Share,
                        tint = if (context.getValue( prefthemeKey).contains("bluetheme")){
                            Color.White
                        } else{
                            Color.Black
                        },
                        contentDescription = "Share",
                        modifier = Modifier.clickable {

                            // Only the exact value "Whatsapp" takes the WhatsApp path; any other
                            // value falls through to the general share.
                            if (context.getValue(actionlistkey)== "Whatsapp") {
                                // keystyle is parsed with toInt, which throws
                                // NumberFormatException if the stored value is not a whole number.
                                utils.whatsappshare(answervalue = checklist[newindex.value].answerkey.toString(), key = context.getValue(keystyle).toInt(), mainActivity, context.getValue(shareContenthighlightcolorkey))

                            } else{
                                utils.shareanswer(answer = checklist[newindex.value].answerkey.toString(), context =  mainActivity, tapcount = 0, shareContenthighlightcolorkey = context.getValue(shareContenthighlightcolorkey), mainActivity=mainActivity,)

                            }
                        }

                    )
                },

                )

            BottomNavigationItem(
                selected = (selectedIndex.value == "Favourite"),
                onClick = {},
                icon = {

                    Image(
                        painter = painterResource(id = favoriteicons.value),
                        contentDescription = "Favourite",
                        modifier =Modifier
                            .padding(0.dp)
                            .clickable {

                                // An empty list makes this tap do nothing, so the indexing below
                                // is never reached.
                                if (checklist.isEmpty()){

                                }else
                                {
                                    // The shown drawable doubles as the favourite state. Each tap
                                    // writes the opposite bookmark flag ("1" or "0") for the
                                    // current question and swaps the icon to match.
                                    favoriteicons.value = if ((favoriteicons.value == R.drawable.ic_unfavoruite)) {
                                        localdb_question.update_question_bookmarks(
                                            checklist[newindex.value].question.toString(),
                                            "1"
                                        )
                                        R.drawable.ic_heart

                                    } else {

                                        localdb_question.update_question_bookmarks(
                                            checklist[newindex.value].question.toString(),
                                            "0"
                                        )

                                        R.drawable.ic_unfavoruite

                                    }

                                    // The toast and its animation only run when either bookmark
                                    // menu key is set. The message is picked from the icon just
                                    // assigned, so it reflects the new state.
                                    if (context.getValue(deletemenubookmarkkey) || (context.getValue(savemenubookmarkkey)))
                                    {
                                        if (favoriteicons.value == R.drawable.ic_heart){
                                            toastmessage.value = "Question is added into favorite"
                                        }else{
                                            toastmessage.value = "Question is deleted frome favorite"

                                        }

                                        startAnimation.value = true

                                    }

                                }
                            }

                    )
                },
            )


            // The card is 55dp on tablets and 45dp elsewhere.
            BottomNavigationItem(
                selected = (selectedIndex.value == "Mark as Read"),
                onClick = {},
                icon = {
                    Card(onClick = {},
                        modifier = Modifier.size(if(utils.isTabDevice(context)) 55.dp else 45.dp),

                        shape = RoundedCornerShape(6.dp),
                        )
                    {
                        // Shared by both icon styles below, so marking behaves the same whether or
                        // not the rainbow style is active.
                        val markAsRead = {
                            if (checklist.isEmpty()){

                            }else{
                                // Only the 0 to 1 step writes to the database. Going back to 0
                                // changes the icon alone and leaves the stored read flag as it
                                // was.
                                if (markasreadIcon.value==0){
                                    markasreadIcon.value=1
                                    localdb_question.update_question_markasread(checklist[newindex.value].question.toString(),"1")
                                }else{

                                    markasreadIcon.value=0
                                }

                                // A question marked as read moves on to the next one
                                if(markasreadIcon.value==1){
                                    // Wraps to the first question after the last. For example,
                                    // with 5 questions, index 4 becomes 5 and then resets to 0.
                                    newindex.value=newindex.value+1
                                    if (newindex.value == checklist.size) {

                                        newindex.value = 0

                                    }

                                }
                            }
                        }

                        if(context.getValue(playDrawableIconcolorkey).contains("rainbow")){

                            // Turns the angle from 0 to 360 over 5000 ms at a steady rate, then
                            // restarts from 0.
                            val infiniteTransition = rememberInfiniteTransition()
                            val angle by infiniteTransition.animateFloat(
                                initialValue = 0f,
                                targetValue = 360f,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(5000, easing = LinearEasing),
                                )
                            )
                            // The first and last colours match, so the sweep gradient has no
                            // visible seam where 360° meets 0°.
                            val rainbowColors = listOf(Color(0xFFFC354C), Color(0xFF29ABE2), Color(0xFFFC354C))
                            // The 0.99f alpha draws the image in its own layer. SrcAtop then
                            // colours only the image's opaque pixels, not whatever is behind it.
                            Image(
                                painter = painterResource(id = R.drawable.checkcircle),
                                contentDescription = " ",
                                modifier =Modifier
                                    .padding(0.dp)
                                    .size(20.dp)
                                    .clickable(onClick = markAsRead)
                                    .graphicsLayer(alpha = 0.99f)
                                    .drawWithCache {
                                        // Built once in the draw cache and reused until the size
                                        // changes; the changing angle only affects the draw step.
                                        val brush = Brush.sweepGradient(rainbowColors, center = center)
                                        onDrawWithContent {
                                            // The icon must be drawn first, because SrcAtop paints
                                            // only where pixels already exist.
                                            drawContent()
                                            // Rotating the circle spins the gradient. The angle is
                                            // read during drawing, so each frame redraws without
                                            // recomposing.
                                            rotate(angle) {
                                                drawCircle(brush, blendMode = BlendMode.SrcAtop)
                                            }
                                        }
                                    }

                            )
                        }else{
                            Image(
                                painter = painterResource(id = R.drawable.checkcircle),
                                contentDescription = " ",
                                modifier =Modifier
                                    .padding(0.dp)
                                    .size(20.dp)
                                    .clickable(onClick = markAsRead),
                                colorFilter = ColorFilter.tint(
                                    if (markasreadIcon.value==1) {
                                        if(context.getValue(prefthemeKey).contains("bluetheme")){

                                            Color.White
                                        }
                                        else{
                                            // The !! throws if the colour preference is null.
                                            utils.convertColorStringToColorValue(context.getValue(playDrawableIconcolorkey)!!)
                                        }
                                    } else {
                                        if(context.getValue(prefthemeKey).contains("bluetheme")){
                                            Color.Gray
                                        }
                                        else{
                                            Color.DarkGray
                                        }
                                    }
                                ),
                            )

                        }

                    }
                },
            )

                BottomNavigationItem(
                    selected = (selectedIndex.value == "Next"),
                    onClick = {},
                    icon = {
                        Image(
                            painter = painterResource(id = R.drawable.righticon),
                            contentDescription = "Help",
                            modifier =Modifier
                                .padding(0.dp)
                                .size(20.dp)
                                .clickable {

                                    // Same wrap as Mark as Read. For example, with 5 questions,
                                    // index 4 goes to 0.
                                    newindex.value = newindex.value + 1
                                    if (newindex.value  == checklist.size) {

                                        newindex.value = 0

                                    }

                                    // Unlike the left arrow, only the interstitial key is checked
                                    // here, and only the dialog flag is raised.
                                    if (context.getValue(insterstialAcountkey) ){

                                        loadinDialogAds.value=true

                                    }
                                }
                        )

                    }
                )

        }
    }
}
