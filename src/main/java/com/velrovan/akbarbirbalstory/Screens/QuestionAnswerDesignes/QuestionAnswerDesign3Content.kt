package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Composable body held as an object. The MutableState holders belong to the caller and are read on
 * every composition.
 */
class QuestionAnswerDesign3Content(
        private val checkedState: MutableState<Boolean>,
        private val localdbQuestion: dbviewmodel_question_page,
        private val subcatIndex: String,
        private val index: Int,
        private val favoriteIcons: MutableState<Int>,
        private val markAsReadIcon: MutableState<Int>,
        private val context: Context,
        private val mainActivity: MainActivity,
        private val startAnimation: MutableState<Boolean>,
        private val toastMessage: MutableState<String>,
        private val webData: MutableState<String>,
        ) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // Top-down order: action icons, then the web content, then the banner ad.
        Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
        ) {
            // Row for action buttons
            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp), // Padding around the Row
                    horizontalArrangement = Arrangement.SpaceAround, // Arrange buttons evenly
                    verticalAlignment = Alignment.Top // Align items to the top
            ) {
                // Share icon button
                Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_share_24),
                        contentDescription = "", // Content description for accessibility
                        modifier = Modifier
                                .clickable(
                                        onClick =ShareQuestionIndexAction(context , localdbQuestion , subcatIndex , index , mainActivity)
                                )
                                .size(utils.size30to50.dp), // Set icon size
                        tint = if(checkedState.value) Color.White else Color.Black

                )

                // Favorite icon, shown only when the subcategory has questions
                if (localdbQuestion.displayquestionbyid(subcatIndex).isNotEmpty()) {
                    // An empty question list fails the check above, so no icon is drawn. Here
                    // index must lie inside the subcategory list, and the question id lookup must
                    // return at least one row, since only its first row's favorite flag is read.
                    if (!localdbQuestion.get_questionid(localdbQuestion.displayquestionbyid(subcatIndex)[index].questionId).get(0).favorite) {
                        // Not yet a favourite: the click goes to FavoriteAddIndexAction, which gets the
                        // animation and toast holders. Both branches take the painter from
                        // favoriteIcons; only the click handler differs.
                        Icon(
                                painter = painterResource(
                                        id = favoriteIcons.value
                                ), // Favorite icon resource
                                contentDescription = "", // Content description for accessibility
                                modifier = Modifier
                                        .size(utils.size30to50.dp) // Set icon size
                                        .clickable(
                                                onClick =FavoriteAddIndexAction(favoriteIcons , localdbQuestion , subcatIndex , index , startAnimation , toastMessage)
                                        ),
                                tint = yellow // Icon color
                        )
                    } else {
                        // Already a favourite: the click goes to FavoriteRemoveAction, which gets
                        // context and mainActivity instead of the animation and toast holders.
                        Icon(
                                painter = painterResource(id = favoriteIcons.value),
                                contentDescription = "", // Content description for accessibility
                                modifier = Modifier
                                        .size(utils.size30to50.dp)
                                        .clickable(
                                                onClick =FavoriteRemoveAction(favoriteIcons , localdbQuestion , subcatIndex , index , context , mainActivity)
                                        ),
                                tint = yellow
                        )
                    }
                }

                // Mark-as-read icon, shown only when the subcategory has questions
                if (localdbQuestion.displayquestionbyid(subcatIndex).isNotEmpty()) {
                    // Same lookup and preconditions as the favourite check, but the first row's
                    // markasread flag is read.
                    if (!localdbQuestion.get_questionid(localdbQuestion.displayquestionbyid(subcatIndex)[index].questionId).get(0).markasread) {
                        // Unread: MarkAsReadAction gets the animation and toast holders, and the
                        // painter comes from markAsReadIcon in either branch.
                        Icon(
                                painter = painterResource(id = markAsReadIcon.value),
                                contentDescription = "",
                                modifier = Modifier
                                        .size(utils.size30to50.dp)
                                        .clickable(
                                                onClick =MarkAsReadAction(markAsReadIcon , localdbQuestion , subcatIndex , index , startAnimation , toastMessage)
                                        ),
                                tint = blue1
                        )
                    } else {
                        // Already read: MarkAsUnreadAction gets context and mainActivity instead of
                        // the animation and toast holders.
                        Icon(
                                painter = painterResource(id = markAsReadIcon.value),
                                contentDescription = "",
                                modifier = Modifier
                                        .size(utils.size30to50.dp)
                                        .clickable(
                                                onClick =MarkAsUnreadAction(markAsReadIcon , localdbQuestion , subcatIndex , index , context , mainActivity)
                                        ),
                                tint = blue1
                        )
                    }
                }
            }

            // Android view rendering the web data, as tall as its page so the banner below keeps
            // its room
            AndroidView(
                    factory = WebViewFactory(mainActivity),
                    modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth(),
                    update = WebViewLoader(webData)
            )

            // Banner Ad view with padding
            Box(
                    modifier = Modifier
                            .fillMaxSize()
                            .padding(15.dp), // Padding around the ad
                    contentAlignment = Alignment.TopStart
            ) {
                BannerAdView(mainActivity) // Custom composable for displaying ads
            }
        }

    }
}
