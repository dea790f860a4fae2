/*
 * Settings-reset screen: a top bar with a back arrow, a two-column grid of cards naming the
 * settings a reset touches, and a "Reset All" button that opens a confirmation dialog. Two pieces
 * of state drive it. mCheckedState mirrors the stored dark flag and picks every color, and popup
 * controls whether the dialog is composed. Nothing is written until the dialog's Reset button
 * runs. That handler writes default theme, dark-mode, font and slider values through
 * utils.sharedHelper, calls ThemeColorChange, and re-reads the dark flag so this screen recomposes
 * in light colors.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * mainActivity is the context used to read and write the theme and font keys and is handed to
 * ThemeColorChange; navHostController is used only to pop back from the top bar.
 */
@Composable
fun Reset(mainActivity: MainActivity, navHostController: NavHostController) {

    // Pairs a drawable resource id with a card label; it is declared inside the function, so it
    // exists only for this screen's grid.
    data class resets(var icon:Int,
                      var iconname:String
    )

    // Built again on every recomposition because it is not remembered. Entries map to grid cells
    // by index, and the labels are display-only: the reset handler does not consult this list to
    // decide which keys to write.
    var list= listOf<resets>(
        resets(R.drawable.fonts,"Font"),
        resets(R.drawable.round,"Font Size"),
        resets(R.drawable.fonts,"Font Spaceing"),
        resets(R.drawable.ic_baseline_format_line_spacing_24,"Line Spaceing"),
        resets(R.drawable.themes,"Themes"),
        resets(R.drawable.darkmode,"Dark mode"),
    )


    var context = LocalContext.current


    // The stored dark flag is read once and kept across recompositions, so a change made elsewhere
    // is not seen while this screen stays in composition; the confirm handler re-reads the flag
    // after writing it.
    val mCheckedState= remember{ mutableStateOf(utils.sharedHelper.getBoolean(context,utils.dark))  }
    // Starts false, so the confirmation dialog stays hidden until "Reset All" sets it.
    val popup= remember {
        mutableStateOf(false)
    }
    // Dark mode gives a black page background and light mode a white one; the header text below
    // swaps to white or black to stay readable.
    val screenBackground = if (mCheckedState.value) Color.Black else Color.White
    Scaffold(
        backgroundColor = screenBackground,

        topBar = {
            TopAppBar(
            navigationIcon =
            {
                IconButton(onClick = { navHostController.popBackStack() }) {
                    Icon(
                        imageVector=Icons.Default.ArrowBack,
                        contentDescription = "")
                }
                      },
                title = {

                },
                modifier = Modifier.clip(
                    RoundedCornerShape(
                        bottomStart = 10.dp,
                        bottomEnd = 10.dp
                    )
                ),

                backgroundColor = if(mCheckedState.value)
                {
                    // In dark mode the bar is dark gray; otherwise the stored TOP_THEME string is
                    // parsed as a color, and android.graphics.Color.parseColor throws
                    // IllegalArgumentException for a string it cannot parse, such as one not in
                    // "#RRGGBB" form.
                    Color.DarkGray
                }   else Color(
                android.graphics.Color.parseColor(
            utils.sharedHelper.getString(
            mainActivity,
            utils.TOP_THEME
        )
        )
        )

            )
    },

        content = {

            Column( modifier = Modifier.padding(10.dp)) {
                Text(text = "Are you sure want to reset all your Question settings?", modifier = Modifier.padding(5.dp),
                fontSize = utils.reset_fontsize.scaledSp,
                fontWeight = FontWeight.Bold,
                color = if (mCheckedState.value) Color.White else Color.Black)
                Spacer(modifier = Modifier.padding(5.dp))

                Column(modifier = Modifier.padding(10.dp),
                    verticalArrangement =Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally) {

                    Text(text = "If Once reset was done,it will reset the following settings",
                    fontSize = utils.reset_fontsize2.scaledSp,
                    textAlign = TextAlign.Center,   color = Color.Gray


                )
                    Spacer(modifier = Modifier.padding(4.dp))
                    // Two fixed columns over the six entries give three rows of cards.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),

                    )
                    {
                        // items supplies an index from 0 to list.size - 1, and each card reads its
                        // icon and label from list at that index.
                        items(list.size) { item ->

                            Card(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .height(130.dp)
                                    .padding(7.dp),

                                shape = RoundedCornerShape(10.dp),
                                elevation = 6.dp

                            )
                            {
                                Column(  verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    modifier = Modifier.fillMaxSize()) {
                                    // icon

                                    Icon(
                                        painter = painterResource(id = list[item].icon),
                                        contentDescription = "",
                                        modifier = Modifier.size(utils.size30to50.dp),

                                        tint = if (mCheckedState.value) {
                                            // The card icon tint follows the same rule as the top
                                            // bar: dark gray in dark mode, otherwise the stored
                                            // TOP_THEME color.
                                            Color.DarkGray
                                        } else Color(
                                            android.graphics.Color.parseColor(
                                                utils.sharedHelper.getString(
                                                    mainActivity,
                                                    utils.TOP_THEME
                                                )
                                            )
                                        ))

                                    // text
                                    Text(text = list[item].iconname,

                                        modifier = Modifier.padding(6.dp),
                                        textAlign = TextAlign.Center,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = utils.rateus_content.scaledSp)

                                }

                            }
                        }


                    }

                    Spacer(modifier = Modifier.padding(4.dp))

                    // Only opens the dialog; the actual writes happen in the dialog's Reset
                    // handler, so a tap here can still be cancelled.
                    Button(onClick = { popup.value=true},

                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 7.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = if (mCheckedState.value)  Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))),
                        shape = RoundedCornerShape(10.dp)
                        ) {
                        Text(text = "Reset All")
                    }
                }
            }


        }

    )

    // stringResource is a composable call, so the default top color is resolved here during
    // composition; the onClick lambda below cannot call it.
    var topcolor=stringResource(R.string.ThemeColor)
    // Literal defaults written back for the bottom and content theme keys when a reset is
    // confirmed.
    var bottomcol="#FCFAFA"
    var contentcol="#4285F4"

    if (popup.value)
    {
        // Back press and outside taps are disabled, so in practice only Cancel or Reset closes the
        // dialog; both set popup to false, which removes it from composition.
        AlertDialog(
            onDismissRequest =
            {
                popup.value = false
            },
            modifier = Modifier
                .height(135.dp)
                .width(345.dp),
            shape = RoundedCornerShape(15.dp),
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            buttons = {
                Column(modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "Are you sure to reset all your settings?",
                        modifier = Modifier.padding(6.dp),
                        fontSize = utils.size15to17.scaledSp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,

                        )

                    Spacer(modifier = Modifier.padding(10.dp))
                    Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center) {

                      // Cancel only hides the dialog; no stored value changes.
                      TextButton(
                           onClick = { popup.value=false}
                      ) {
                          Text(
                              text = "Cancel", fontWeight = FontWeight.Bold
                          )
                      }
                        Spacer(modifier = Modifier.padding(20.dp))

                        // Order matters: the dialog is hidden first, then the three theme colors
                        // are written. Dark mode is stored as false and read straight back into
                        // mCheckedState, so this screen recomposes with a white background and
                        // TOP_THEME-based colors. ThemeColorChange then receives the same
                        // ThemeColor resource string stored as TOP_THEME. The font key stores the
                        // toString() of a FontFamily built from R.font.regular. Size 20, slider
                        // values 0, "Times New Roman" for the web view font and selection indices
                        // 0 finish the reset.
                        Button(
                            onClick = {
                                popup.value = false
                                utils.sharedHelper.putString(mainActivity,utils.TOP_THEME,topcolor)
                                utils.sharedHelper.putString(mainActivity,utils.BOTTOM_THEME,bottomcol)
                                utils.sharedHelper.putString(mainActivity,utils.CONTENT_THEME,contentcol)
                                utils.sharedHelper.putBoolean(context,utils.dark,false)
                                mCheckedState.value=utils.sharedHelper.getBoolean(context,utils.dark)

                                var themecol=mainActivity.resources.getString(R.string.ThemeColor)
                                ThemeColorChange(themecol,mainActivity)

                                val font= utils.sharedHelper.getString(mainActivity, utils.fontchange)
                               val fontfamily = FontFamily(
                                   Font(
                                       R.font.regular
                                   )
                               )
                                utils.sharedHelper.putString(mainActivity,utils.fontchange, fontfamily.toString())
                                utils.sharedHelper.putInt(mainActivity, utils.theme_select_icon,0)


                                utils.sharedHelper.putInt(mainActivity, utils.fontsize,20)

                                utils.sharedHelper.putInt(mainActivity, utils.slidercol,0)
                                utils.sharedHelper.putInt(mainActivity, utils.sliderrow,0)
                                utils.sharedHelper.putString(mainActivity, utils.webview_font,
                               "Times New Roman")
                                utils.sharedHelper.putInt(mainActivity, utils.font_select_icon,0)


                            },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = if(mCheckedState.value)
                                {
                                    // The confirm button is light gray when the dialog opens in
                                    // dark mode, and the stored TOP_THEME color otherwise.
                                    Color.LightGray
                                }   else Color(
                                    android.graphics.Color.parseColor(
                                        utils.sharedHelper.getString(
                                            mainActivity,
                                            utils.TOP_THEME
                                        )
                                    )
                                )
                            )
                        )
                        {
                            // Button label for confirming; its size comes from utils.size12to15
                            // scaled through scaledSp, like the other text on this screen.
                            Text(text = "Reset", fontWeight = FontWeight.Bold,
                            fontSize = utils.size12to15.scaledSp)
                        }
                    }
                }
            }
        )
    }
}
