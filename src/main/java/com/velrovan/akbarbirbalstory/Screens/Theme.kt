/*
 * Builds a Compose theme-picker screen and sets the status bar colour from a hex string. themes
 * reads the dark flag, the selected index and the top and bottom colour strings from
 * utils.sharedHelper once into remembered state. It then builds nine theme entries and hands the
 * list and those state holders to ThemeGridItems, which supplies the grid content. Because the top
 * bar and background read the state values, any write to mCheckedState or themetop recomposes
 * them. ThemeColorChange is a separate call that writes the window's status bar colour directly.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * The list below fills top_col with a localized label, bottom_col with a pale hex colour and
 * content with a stronger hex colour of the same hue.
 */
data class theme(var top_col : String,var bottom_col:String ,var content:String)

/**
 * Theme screen: a grid of colour cards (ThemeGridItems); the top bar follows the chosen top colour.
 */
@Composable
fun themes(mainActivity: MainActivity, navHostController: NavHostController) {
    val context = LocalContext.current
    /**
     * remember reads each preference only on first composition, so a later change to stored values
     * is seen only through these state holders or after the screen leaves and re-enters
     * composition.
     */
    val mCheckedState = remember { mutableStateOf(utils.sharedHelper.getBoolean(context, utils.dark)) }
    val tick = remember { mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.theme_select_icon)) }
    /**
     * This string goes to parseColor for the top bar, which throws IllegalArgumentException unless
     * it is a form such as #RRGGBB, #AARRGGBB or a known colour name.
     */
    val themetop = remember { mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)) }
    val themebot = remember { mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.BOTTOM_THEME)) }

    // The first entry is the default theme that Reset restores (index 0, R.string.ThemeColor).
    val list = listOf(
        theme(stringResource(R.string.themeColorOption1), "#FCFAFA", "#4285F4"),
        theme(stringResource(R.string.themeColorOption2), "#FDEDED", "#EF5350"),
        theme(stringResource(R.string.themeColorOption3), "#EDF7EE", "#66BB6A"),
        theme(stringResource(R.string.themeColorOption4), "#F5EDF8", "#AB47BC"),
        theme(stringResource(R.string.themeColorOption5), "#FFF4E5", "#FFA726"),
        theme(stringResource(R.string.themeColorOption6), "#E8F5F3", "#26A69A"),
        theme(stringResource(R.string.themeColorOption7), "#F3EFEE", "#8D6E63"),
        theme(stringResource(R.string.themeColorOption8), "#FCEAF1", "#EC407A"),
        theme(stringResource(R.string.themeColorOption9), "#ECEFF1", "#78909C")
    )

    /**
     * When the dark flag is true the stored top colour is ignored: the bar is DarkGray and the
     * background Black; otherwise the bar uses themetop and the background is White.
     */
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = { navHostController.popBackStack() }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "back", tint = Color.White)
                        }
                        Text("Theme", color = Color.White, fontSize = utils.home_heading.scaledSp)
                    }
                },
                modifier = Modifier.clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)),
                backgroundColor = if (mCheckedState.value) Color.DarkGray else Color(android.graphics.Color.parseColor(themetop.value))
            )
        },
        backgroundColor = if (mCheckedState.value) Color.Black else Color.White
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(utils.themecardcount),
            modifier = Modifier.padding(padding),
            content = ThemeGridItems(list, mainActivity, tick, mCheckedState, context, themetop, themebot)
        )
    }
}

/**
 * Gives the status bar the colour string (e.g. "#2462AA"); the screens read the stored theme themselves.
 */
fun ThemeColorChange(color: String, mainActivity: MainActivity) {
    // A six-digit string gets full alpha, so "#2462AA" becomes 0xFF2462AA; nothing here saves the
    // colour, so it is not kept anywhere for later use.
    mainActivity.window.statusBarColor = android.graphics.Color.parseColor(color)
}
