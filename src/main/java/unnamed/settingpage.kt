/*
 * Builds the settings screen and keeps two switches in step with the stored settings. dark and
 * notificationOff are read from SharedPreferences once, when first composed, and are then held in
 * remembered state. Each switch updates that state and writes the new value back, so the screen
 * redraws at once and the choice survives restarts. The navigation rows come from a fixed list and
 * use settingrow, which the two switch rows also use with their own trailing control.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.ThemeColorChange
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Settings: one row per screen only this page opens, then the dark mode and daily notification
 * switches. utils.notification_on_off holds true while notifications are off.
 */
@Composable
fun settingpage(mainActivity: MainActivity, navHostController: NavHostController) {
    val context = LocalContext.current
    // remember keeps the first read, so a change to utils.dark made elsewhere while this screen is
    // shown is only picked up when the screen is composed again.
    val dark = remember { mutableStateOf(utils.sharedHelper.getBoolean(context, utils.dark)) }
    val notificationOff = remember { mutableStateOf(utils.sharedHelper.getBoolean(context, utils.notification_on_off)) }

    // A local class scoped to this composable; each entry ties a drawable, a label and a
    // navigation route together.
    class settingitem(val icon: Int, val name: String, val route: String)

    // The list is rebuilt on every recomposition, and its order is the order of the rows on
    // screen.
    val list = listOf(
        settingitem(R.drawable.fonts, "Font", navigate.font.route),
        settingitem(R.drawable.themes, "Theme", navigate.theme.route),
        settingitem(R.drawable.reset_new, "Reset", navigate.reset.route),
        settingitem(R.drawable.aboutus_new, "About us", navigate.aboutus.route),
        settingitem(R.drawable.feedback, "Feedback", navigate.feedback.route),
        settingitem(R.drawable.privacy_policy, "Privacy policy", navigate.privacypolicy.route)
    )
    val textColor = if (dark.value) Color.White else Color.Black
    // In light mode icons take the TOP_THEME color, which must parse as a color string; in dark
    // mode they are white.
    val iconColor = if (dark.value) Color.White else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // popBackStack returns to whichever screen opened settings.
                        IconButton(onClick = { navHostController.popBackStack() }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "backIcon", tint = Color.White)
                        }
                        Text(stringResource(R.string.settings), color = Color.White, fontSize = utils.home_heading.scaledSp)
                    }
                },
                modifier = Modifier.clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)),
                backgroundColor = if (dark.value) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))
            )
        },
        backgroundColor = if (dark.value) Color.Black else Color.White
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(10.dp)) {
            // item.route is captured separately for each row, so each tap navigates to that row's
            // own screen.
            items(list) { item ->
                settingrow(item.icon, item.name, dark.value, iconColor, textColor, Modifier.clickable { navHostController.navigate(item.route) }) {
                    Icon(painter = painterResource(R.drawable.ic_baseline_chevron_right_24), contentDescription = "", modifier = Modifier.size(utils.setting_arrowicon.dp), tint = textColor)
                }
            }
            item {
                settingrow(R.drawable.darkmode, "Dark mode", dark.value, iconColor, textColor, Modifier) {
                    // Turning dark mode on saves the flag and passes black to ThemeColorChange.
                    // Turning it off passes the stored TOP_THEME color back, so this switch never
                    // overwrites the theme color itself.
                    Switch(checked = dark.value, onCheckedChange = {
                        dark.value = it
                        utils.sharedHelper.putBoolean(context, utils.dark, it)
                        ThemeColorChange(if (it) "#000000" else utils.sharedHelper.getString(mainActivity, utils.TOP_THEME), mainActivity)
                    })
                }
            }
            item {
                settingrow(R.drawable.notification, "Daily notification", dark.value, iconColor, textColor, Modifier) {
                    // checked is the negation of the stored flag. A stored true (off) shows the
                    // switch unchecked, and turning it on writes false.
                    Switch(checked = !notificationOff.value, onCheckedChange = {
                        notificationOff.value = !it
                        utils.sharedHelper.putBoolean(context, utils.notification_on_off, !it)
                    })
                }
            }
        }
    }
}

/**
 * One settings row: icon, name, and at the end the given control.
 */
@Composable
fun settingrow(icon: Int, name: String, dark: Boolean, iconColor: Color, textColor: Color, modifier: Modifier, end: @Composable () -> Unit) {
    // The caller's modifier is chained after the 5dp padding, so a clickable passed from the list
    // covers the card but not its outer margin.
    Card(
        modifier = Modifier.fillMaxWidth().padding(5.dp).then(modifier),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (dark) Color.DarkGray else Color.White,
        elevation = 4.dp
    ) {
        Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(icon), contentDescription = name, modifier = Modifier.size(utils.setting_iconsize.dp), tint = iconColor)
            Spacer(modifier = Modifier.padding(8.dp))
            // weight(1f) lets the name take the free width, which pushes the end control to the
            // right edge.
            Text(name, color = textColor, fontSize = utils.setting_fontsize.scaledSp, modifier = Modifier.weight(1f))
            end()
        }
    }
}
