/*
 * Builds a two-tab library screen in Jetpack Compose. A tab row and a horizontal pager share one
 * pager state, so tapping a tab scrolls the pager and the pager's offset drives the tab indicator.
 * Page 0 shows favourited entries and page 1 shows entries marked as read. Each page fetches its
 * list from an activity-scoped view model and hands it to one of nine list layouts, chosen by the
 * QuestionStyle string resource. The toolbar arrow and the system back action both clear
 * catapicall before popping the navigation back stack.
 */
package com.velrovan.akbarbirbalstory

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.readlist
import com.velrovan.akbarbirbalstory.Screens.NoFavoriteAdded
import com.velrovan.akbarbirbalstory.Screens.NoMarkAsRead
import com.velrovan.akbarbirbalstory.Screens.catapicall
import com.velrovan.akbarbirbalstory.Screens.Library.Mark1
import com.velrovan.akbarbirbalstory.Screens.Library.mark2
import com.velrovan.akbarbirbalstory.Screens.Library.mark3
import com.velrovan.akbarbirbalstory.Screens.Library.mark4
import com.velrovan.akbarbirbalstory.Screens.Library.mark5
import com.velrovan.akbarbirbalstory.Screens.Library.mark6
import com.velrovan.akbarbirbalstory.Screens.Library.mark7
import com.velrovan.akbarbirbalstory.Screens.Library.mark8
import com.velrovan.akbarbirbalstory.Screens.Library.mark9
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.launch

/**
 * Entry composable for the library route; the activity serves both as the view-model owner for the
 * pages and as the context for reading the stored theme colour.
 */
@OptIn(ExperimentalPagerApi::class)
@SuppressLint("SuspiciousIndentation")
@Composable
fun library(mainActivity: MainActivity, navHostController: NavHostController) {

    var coroutineScope = rememberCoroutineScope()

    // The pager opens on the page index held in readlist, so 0 opens Favourite and 1 opens Read
    // List.
    var pagerState = rememberPagerState(readlist)

    // Tab labels, whose order must match the when branches in the pager below; the list size also
    // sets the pager's page count.
    val list = listOf<String>("Favourite", "Read List ")

    val contexts = LocalContext.current
    // The dark flag is read from preferences once, when first composed, and kept by remember, so a
    // later preference change is not seen while this screen stays in composition.
    val darkTheme = remember { mutableStateOf(utils.sharedHelper.getBoolean(contexts, utils.dark,)) }

    Column(modifier = Modifier
        .fillMaxSize()
        .background(if (darkTheme.value) Color.Black else Color.White)) {

        // In light mode the bar colour is parsed from the stored TOP_THEME string with
        // Color.parseColor, which throws IllegalArgumentException if that string is not a colour
        // such as #RRGGBB.
        TopAppBar(
            title = {
                Box(modifier = Modifier.fillMaxWidth()) {

                    Icon(imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "backIcon",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .noRippleClickable {
                                // Cleared before popping, as in the BackHandler below, so both
                                // ways out leave catapicall in the same state.
                                catapicall = false
                                navHostController.popBackStack()
                            },
                        tint = Color.White)

                    Text(text = "Library",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = utils.home_heading.scaledSp
                    )
                }
            },

            modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)),
            backgroundColor = if(darkTheme.value)Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity,utils.TOP_THEME)))
        )

        // The tab row reads currentPage from the shared pager state. The indicator uses the same
        // colour rule as the top bar, with white in dark mode, and follows the pager's scroll
        // offset instead of jumping between tabs.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = if(darkTheme.value)Color.DarkGray else Color.White,

            indicator = { tabPositions: List<TabPosition> ->


                val indicatorColor = if(darkTheme.value)Color.White else Color(
                    android.graphics.Color.parseColor(
                        utils.sharedHelper.getString(
                            mainActivity, utils.TOP_THEME
                        )
                    )
                )

                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .pagerTabIndicatorOffset(pagerState, tabPositions =tabPositions),
                    height = 5.dp,
                    color = indicatorColor
                )


            }, tabs = {

                list.forEachIndexed { index, s ->

                    Tab(

                        selected = pagerState.currentPage == index,
                        onClick = {

                            coroutineScope.launch {
                                // Launched in the remembered scope because animateScrollToPage
                                // suspends; that scope is cancelled when this composable leaves
                                // composition, which stops any running animation.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = s,
                                color =  if(darkTheme.value)Color.White else Color.Black ,
                                fontSize = utils.home_heading.scaledSp,
                                fontFamily = FontFamily(Font(R.font.regular)),
                            )
                        }
                    )


                }

            },
        )

        // Two pages, one per label. Each page composable loads its own data, so composing a page
        // calls its view-model method.
        HorizontalPager(list.size, state = pagerState) { page ->

            when (page) {

                0 -> {
                    Favorites(navHostController, mainActivity)
                }
                1 -> {
                    Readlist(navHostController, mainActivity)
                }
            }
        }
    }

    // Handles the system back action with the same two steps as the toolbar arrow.
    BackHandler {
        catapicall = false
        navHostController.popBackStack()
    }

    }


/**
 * Shows favourited entries. Apart from the list, the trailing "1" passed to every layout is the
 * only argument that differs from Readlist's calls, which pass "0".
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun Favorites(navHostController: NavHostController, mainActivity: MainActivity) {

    val contexts = LocalContext.current
    val darkTheme = remember { mutableStateOf(utils.sharedHelper.getBoolean(contexts, utils.dark,)) }

    var FavoritesList:List<questionpage> = ArrayList()
    var dbviewmodel: dbviewmodel_question_page = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    // Called on every recomposition of Favorites, because nothing remembers it, and it replaces
    // the empty ArrayList at once. With the activity as owner, ViewModelProvider returns the same
    // instance that Readlist gets.
    FavoritesList = dbviewmodel.selectfavorite()
        // An empty result shows the NoFavoriteAdded screen instead of a layout.
        if(!FavoritesList.isNullOrEmpty()){
            val questionStyle = mainActivity.resources.getString(R.string.QuestionStyle)
            // QuestionStyle is a string resource converted with toInt, so a non-numeric value
            // throws NumberFormatException. A number outside 1..9 matches no branch and leaves the
            // page blank; for example, "4" picks mark4.
            when(questionStyle.toInt()){
                1->{
                    Mark1(FavoritesList.size,darkTheme.value, mainActivity, navHostController,FavoritesList,"1")
                }
                2->{
                    mark2(FavoritesList.size,darkTheme.value, mainActivity, navHostController,FavoritesList,"1")
                }
                3->{
                    // mark1 and mark2 get the Boolean value, while mark3 through mark9 receive the
                    // MutableState itself; mark3 also takes no activity.
                    mark3(FavoritesList.size,darkTheme, navHostController,FavoritesList,"1")
                }
                4->{
                    mark4(FavoritesList.size,darkTheme, mainActivity, navHostController,FavoritesList,"1")
                }
                5->{
                    mark5(FavoritesList.size,darkTheme, mainActivity, navHostController,FavoritesList,"1")
                }
                6->{
                    mark6(FavoritesList.size,darkTheme, mainActivity, navHostController,FavoritesList,"1")
                }
                7->{
                    mark7(FavoritesList.size,darkTheme, mainActivity, navHostController,FavoritesList,"1")
                }
                8->{
                    mark8(FavoritesList.size,darkTheme, mainActivity, navHostController,FavoritesList,"1")
                }
                9->{
                    // mark9 takes the "1" flag before the list, the reverse of the other layouts.
                    mark9(FavoritesList.size,darkTheme, mainActivity, navHostController,"1",FavoritesList)
                }
            }
        }else{
            NoFavoriteAdded(mainActivity = mainActivity)
        }

}


/**
 * Same flow as Favorites, applied to read entries: the same style switch and argument order, with
 * "0" in place of "1" and NoMarkAsRead as the empty state.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun Readlist(navHostController: NavHostController, mainActivity: MainActivity) {

    var readList: List<questionpage> = ArrayList()
    var dbviewmodel: dbviewmodel_question_page =
        ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)

    // Fetched on every recomposition from the activity-scoped view model that Favorites also uses.
    readList = dbviewmodel.selectmarkasread()

    val contexts = LocalContext.current
    val darkTheme = remember { mutableStateOf(utils.sharedHelper.getBoolean(contexts, utils.dark,)) }

    // An empty result falls through to the NoMarkAsRead screen.
    if(!readList.isNullOrEmpty()){
        val questionStyle = mainActivity.resources.getString(R.string.QuestionStyle)
        when(questionStyle.toInt()){
            1->{
                Mark1(readList.size,darkTheme.value, mainActivity, navHostController,readList,"0")
            }
            2->{
                mark2(readList.size,darkTheme.value, mainActivity, navHostController,readList,"0")
            }

            3->{
                mark3(readList.size,darkTheme, navHostController,readList,"0")
            }
            4->{
                mark4(readList.size,darkTheme, mainActivity, navHostController,readList,"0")
            }
            5->{
                mark5(readList.size,darkTheme, mainActivity, navHostController,readList,"0")
            }
            6->{
                mark6(readList.size,darkTheme, mainActivity, navHostController,readList,"0")
            }
            7->{
                mark7(readList.size,darkTheme, mainActivity, navHostController,readList,"0")
            }
            8->{
                mark8(readList.size,darkTheme, mainActivity, navHostController,readList,"0")
            }
            9->{
                // Flag-before-list order again, as in the mark9 call in Favorites.
                mark9(readList.size,darkTheme, mainActivity, navHostController,"0",readList)
            }
        }
    }else{
        NoMarkAsRead(mainActivity = mainActivity)
    }
    }
