/*
 * Builds a font settings screen in Jetpack Compose, with a WebView preview rendered from generated
 * HTML, a scrolling font picker and three sliders for text size, letter spacing and line height.
 * `fonts` reads the saved values from `utils.sharedHelper` into `MutableState` holders and passes
 * the same holders to each child composable. A radio button or slider that writes to a holder
 * therefore recomposes the preview at once. The values are written back to preferences only when
 * the bottom button is pressed.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.withContext

/**
 * Screen entry point. It owns every piece of editable state and shares it by reference with the
 * child composables, so those children never read or write preferences themselves.
 */
@SuppressLint("SetJavaScriptEnabled")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun fonts(mainActivity: MainActivity, navHostController: NavHostController) {
    val context = LocalContext.current
    // Saved as an Int but held as a Float because `Slider` works in Float. The button's `toInt()`
    // truncates, so a thumb left at 24.7 is stored as 24.
    val sliderval = remember { mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.fontsize).toFloat()) }
    val sliderrow = remember { mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.sliderrow).toFloat()) }
    val slidecol = remember { mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.slidercol).toFloat()) }
    // Index into `FontSelect`'s font list of the chosen font; 0 is the "Default" entry.
    val tick = remember { mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.font_select_icon)) }
    // Set to true by `FontSelect` when a font is picked and set back to false by the save button;
    // within this file it is only written, never read.
    val added = remember { mutableStateOf(false) }
    // The CSS `font-family` value that `TextWebView` places into the preview's inline style.
    val webpageFontchanger = remember { mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.webview_font)) }

    // Read directly from preferences at composition time, so the theme follows whatever is stored
    // rather than any state in this screen.
    val dark: Boolean = utils.sharedHelper.getBoolean(context, utils.dark)
    val backgroundColor = if (dark) {
        Color.Black // Set the background color for dark mode
    } else {
        Color.White // Set the default background color for light mode
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // Goes to the settings route without saving; unsaved slider or font
                        // changes are dropped along with this composition's remembered state.
                        IconButton(onClick = { navHostController.navigate(navigate.setting.route) }) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_baseline_arrow_back_24),
                                contentDescription = stringResource(R.string.settings)
                            )
                        }
                        Text(stringResource(R.string.font), fontSize = utils.home_heading.scaledSp, fontWeight = FontWeight.Bold)
                    }
                },
                modifier = Modifier.clip(RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp)),
                backgroundColor = if(dark) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))
            )
        },
        backgroundColor = backgroundColor
    ) {
        // The vertical scroll lets the preview, picker and slider cards fit on short screens,
        // because the preview and the picker card each have a fixed height.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Takes the holders themselves rather than their values. Its `update` block reads
            // `.value`, so any change made by the picker or the sliders below re-runs `update` and
            // reloads the preview.
            TextWebView(stringResource(R.string.fontScreenContent), webpageFontchanger, slidecol, sliderrow, sliderval, dark)
            FontSelect(tick, webpageFontchanger, dark, added)
            // Receives `slidecol` as well as `sliderval` because moving the size slider also
            // rewrites the line height.
            FontSizeSelect(dark, sliderval, slidecol)

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                FontWithSelect(dark, sliderrow)
                FontHeight(dark, slidecol)
            }

            Box(modifier = Modifier.align(alignment = Alignment.CenterHorizontally)) {
                // Saves all five values in one batch. The font index and family name are saved
                // together so that a later visit restores a matching radio selection and preview
                // font.
                Button(
                    onClick = {
                        added.value = false
                        utils.sharedHelper.putInt(mainActivity, utils.font_select_icon, tick.value)
                        utils.sharedHelper.putString(mainActivity, utils.webview_font, webpageFontchanger.value)
                        utils.sharedHelper.putInt(mainActivity, utils.fontsize, sliderval.value.toInt())
                        utils.sharedHelper.putInt(mainActivity, utils.slidercol, slidecol.value.toInt())
                        utils.sharedHelper.putInt(mainActivity, utils.sliderrow, sliderrow.value.toInt())
                        Toast.makeText(context, context.getString(R.string.changessaved), Toast.LENGTH_SHORT).show()
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = if(dark) Color.Gray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME))))
                ) {
                    Text(
                        text = stringResource(R.string.reset),
                        fontSize = 13.scaledSp,
                        color = if(dark) colorResource(R.color.veryDark) else Color.White
                    )
                }
            }
        }
    }
}

/**
 * Renders `webview_text` in a fixed 200 dp WebView, styled from the current slider and font state,
 * so the user sees the effect before saving.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun TextWebView(webview_text: String, webpage_fontchanger: MutableState<String>, slidecol: MutableState<Float>, sliderrow: MutableState<Float>, sliderval: MutableState<Float>, mCheckedState: Boolean) {
    val context = LocalContext.current
    // CSS colour keywords that are written straight into the HTML style attributes below.
    val backgroundcolor = if(utils.sharedHelper.getBoolean(context, utils.dark)) "Black" else "White"
    val textColor = if(utils.sharedHelper.getBoolean(context, utils.dark)) "White" else "Black"

    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        // Uses the caller's `mCheckedState` for the label colour, while the HTML colours above
        // come from preferences.
        Text("Preview", modifier = Modifier.padding(5.dp), color = if (mCheckedState) Color.White else Color.Black, fontSize = utils.home_heading.scaledSp, fontWeight =  FontWeight.Bold)
        Box(modifier = Modifier.height(200.dp)) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // On release of the MENU key, starts `MainActivity`. Returning false
                        // leaves the event unconsumed, so the WebView still handles the key
                        // normally.
                        setOnKeyListener(View.OnKeyListener { _, keyCode, keyEvent ->
                            if (keyCode == KeyEvent.KEYCODE_MENU && keyEvent.action == KeyEvent.ACTION_UP) {
                                context.startActivity(Intent(context, MainActivity::class.java))
                            }
                            false
                        })
                    }
                },
                modifier = Modifier.padding(7.dp),
                update = { webView ->
                    webView.loadData("<!DOCTYPE html>\n" +
                            "<html>\n" +
                            "<body style=\"background-color:$backgroundcolor;\">\n" +
                            "\n" +
                            "<p style=\"font-size:${sliderval.value.toInt()}px;letter-spacing:${sliderrow.value.toInt()}px;color:$textColor;line-height:${if (slidecol.value!=0f) "${slidecol.value.toInt()}px" else "normal"};font-family:${webpage_fontchanger.value};\">$webview_text</p>\n" +
                            "\n" +
                            "</body>\n" +
                            "</html>", "text/html", "UTF-8")
                },
                )
        }
    }
}

/**
 * Shows each font name in its own typeface and lets the user pick one. The pick updates both the
 * saved index (`tick`) and the CSS family string.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FontSelect(tick: MutableState<Int>, webpage_fontchanger: MutableState<String>, mCheckedState: Boolean, added: MutableState<Boolean>) {
    // The list order defines the index saved as `font_select_icon`, so reordering or inserting
    // entries changes which font a stored index restores. The `text` of each entry doubles as the
    // CSS family name, and `font` only styles its label here.
    val fontlistes = listOf(
        webview_fonts("Default", FontFamily(Font(R.font.times_new_roman))),
        webview_fonts("Serif", FontFamily(Font(R.font.cour))),
        webview_fonts("Courier New", FontFamily(Font(R.font.cour))),
        webview_fonts("Times New Roman", FontFamily(Font(R.font.times_new_roman))),
        webview_fonts("Cursive", FontFamily(Font(R.font.cursive))),
        webview_fonts("Monospace", FontFamily(Font(R.font.monospacing))),
        webview_fonts("Arial", FontFamily(Font(R.font.monospacing)))
    )

    // Starts the list scrolled to the saved index, so the current choice is visible on first
    // display without waiting for the animation.
    val listState = rememberLazyListState(tick.value)
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(10.dp)

    val elevation = 20.dp
    val cardBackgroundColor = when (mCheckedState) {
        true -> Color.Gray
        else -> Color.White
    }
    Card(modifier = Modifier.padding(15.dp).height(utils.fontselect_cardsize.dp), shape = shape, backgroundColor = cardBackgroundColor, elevation = elevation) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val textColor = when (mCheckedState) {
                true -> Color.White
                else -> Color.Black
            }
            Text("Select font", modifier = Modifier.padding(5.dp), color = textColor, fontSize = utils.home_heading.scaledSp, fontWeight =  FontWeight.Bold)
            // Keyed on `tick`, so it runs on first composition and again after each pick. It
            // scrolls to one item above the selection so that the row before stays visible: tick 4
            // scrolls to item 3, while ticks 0 and 1 both scroll to item 0.
            LaunchedEffect(key1 = tick.value) {
                withContext(scope.coroutineContext) {
                    listState.animateScrollToItem(tick.value - if (tick.value > 1) 1 else 0, 0)
                }
            }
            androidx.compose.foundation.lazy.LazyColumn(Modifier, state = listState) {
                items(fontlistes) { fontchanger ->

                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // A row counts as selected only when its text matches the current family
                        // string and `tick` is not 0. The radio selection therefore follows the
                        // string, not just the index.
                        androidx.compose.material.RadioButton(
                            selected = (fontchanger.text == webpage_fontchanger.value && tick.value != 0),
                            onClick = {
                                tick.value = fontlistes.indexOf(fontchanger)

                                if (fontlistes[tick.value].text == "Default") {
                                    // Picking "Default" stores "Roboto1" as the CSS family instead
                                    // of the row text.
                                    webpage_fontchanger.value = "Roboto1"
                                } else
                                    webpage_fontchanger.value = fontlistes[tick.value].text
                                added.value = true
                            },
                            modifier = Modifier.padding(16.dp),
                        colors = RadioButtonDefaults.colors(selectedColor = colorResource(id = R.color.white), unselectedColor = Color.Black,
                            disabledColor = colorResource(id = R.color.white)))
                        // Same selection test as the radio button. A selected row is blue in dark
                        // mode and white otherwise; an unselected row is white in dark mode and
                        // black otherwise.
                        androidx.compose.material.Text(
                            modifier = Modifier.padding(10.dp),
                            color = if (fontchanger.text == webpage_fontchanger.value && tick.value != 0) if (mCheckedState) Color.Blue else Color.White else if (mCheckedState) Color.White else Color.Black,
                            text = fontchanger.text,
                            style = TextStyle(fontFamily = fontchanger.font),
                            fontSize = 17.scaledSp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

            }

            Spacer(Modifier.padding(7.dp))
        }
    }
}

/**
 * Text size slider, flanked by "A-" and "A+" labels.
 */
@Composable
fun FontSizeSelect(mCheckedState: Boolean, sliderval: MutableState<Float>, slidecol: MutableState<Float>) {
    val shape = RoundedCornerShape(10.dp)
    val modifier = Modifier.padding(15.dp)

    val elevation = 20.dp
    val cardBackgroundColor = when (mCheckedState) {
        true -> Color.Gray
        else -> Color.White
    }
    Card(modifier = modifier, shape = shape, backgroundColor = cardBackgroundColor, elevation = elevation) {
        Box {
            val textColor = when (mCheckedState) {
                true -> Color.White
                else -> Color.Black
            }
            Text("A-", modifier = Modifier.align(Alignment.CenterStart).padding(start = 20.dp), color = textColor, fontSize = 18.scaledSp, fontWeight =  FontWeight.Bold)
            // `steps = 0` makes the slider continuous over 20 to 30. Each move also sets the line
            // height to 0.8 times the size, so 25 gives 20. Moving this slider therefore
            // overwrites any line height chosen with `FontHeight`.
            Slider(
                value = sliderval.value,
                onValueChange = { change -> sliderval.value = change; slidecol.value = change*0.8F },
                modifier = Modifier.padding(start = 50.dp, end = 50.dp).align(Alignment.Center),
                valueRange = 20f..30f,
                steps = 0,
                colors = SliderDefaults.colors(thumbColor = Color.LightGray)
            )
            val textColor2 = when (mCheckedState) {
                true -> Color.White
                else -> Color.Black
            }
            Text("A+", modifier = Modifier.align(Alignment.CenterEnd).padding(end = 20.dp), color = textColor2, fontSize = 18.scaledSp, fontWeight =  FontWeight.Bold)
        }
    }
}

/**
 * Letter spacing slider. Its value is used in the preview as `letter-spacing` in px, from 0 to 20.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FontWithSelect(mCheckedState: Boolean, sliderrow: MutableState<Float>) {
    val modifier = Modifier.padding(15.dp).width(150.dp)
    val shape = RoundedCornerShape(10.dp)

    val elevation = 20.dp
    val cardBackgroundColor = when (mCheckedState) {
        true -> Color.Gray
        else -> Color.White
    }
    Card(modifier = modifier, shape = shape, backgroundColor = cardBackgroundColor, elevation = elevation) {
        Box() {
            val iconTint = when (mCheckedState) {
                true -> Color.White
                else -> Color.Black
            }
            Icon(painter = painterResource(id = R.drawable.ic_baseline_read_more_24), contentDescription = "space", modifier = Modifier.align(Alignment.CenterStart).padding(15.dp).size(20.dp), tint = iconTint)
            // Continuous over 0 to 20. Writing to the shared holder is enough to refresh the
            // preview, and the value is saved as `sliderrow` only by the screen's button.
            androidx.compose.material.Slider(
                value = sliderrow.value,
                onValueChange = { change -> sliderrow.value = change },
                modifier = Modifier.padding(start = 50.dp, end = 10.dp).width(150.dp).align(Alignment.Center),
                valueRange = 0f..20f,
                steps = 0,
                colors = SliderDefaults.colors(thumbColor = Color.LightGray)
            )
        }
    }
}

/**
 * Line height slider, applied in the preview as `line-height` in px. It writes the same holder
 * that the size slider also updates.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FontHeight(mCheckedState: Boolean, slidecol: MutableState<Float>) {
    val modifier = Modifier.padding(15.dp).width(150.dp)
    val shape = RoundedCornerShape(10.dp)

    val elevation = 20.dp
    val cardBackgroundColor = when (mCheckedState) {
        true -> Color.Gray
        else -> Color.White
    }
    Card(modifier = modifier, shape = shape, backgroundColor = cardBackgroundColor, elevation = elevation) {
        Box() {
            val iconTint = when (mCheckedState) {
                true -> Color.White
                else -> Color.Black
            }
            Icon(painter = painterResource(id = R.drawable.ic_baseline_format_line_spacing_24), contentDescription = "space", modifier = Modifier.align(Alignment.CenterStart).padding(15.dp).size(20.dp), tint = iconTint)
            // Continuous over 21 to 50, so this slider alone never yields the 0 that switches the
            // preview to `normal`. Only a stored value can be 0.
            Slider(
                value = slidecol.value,
                onValueChange = { change -> slidecol.value = change },
                modifier = Modifier.padding(start = 50.dp, end = 10.dp).width(150.dp).align(Alignment.Center),
                valueRange = 21f..50f,
                steps = 0,
                colors = SliderDefaults.colors(thumbColor = Color.LightGray)
            )
        }
    }
}
