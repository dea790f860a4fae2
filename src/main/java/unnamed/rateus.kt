/*
 * Shows the rate-us dialog and routes the user by the number of stars picked. The rating lives in
 * remembered state inside the if block, so it starts at 0 each time the dialog opens and is
 * dropped when rateus_check goes false. Tapping outside, Not now and Submit all clear
 * rateus_check, which the caller owns.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Rate-us dialog, shown while rateus_check is true. Four or five stars open the app's store page,
 * fewer open the feedback page; either way the dialog closes.
 */
@Composable
fun rateus_fun(rateus_check: MutableState<Boolean>, dark: Boolean, navHostController: NavHostController, mainActivity: MainActivity) {
    if (rateus_check.value) {
        // 0 means no star is chosen yet, and Submit stays disabled until a tap sets a value from 1
        // to 5.
        val rating = remember { mutableStateOf(0) }
        // Each pair is an unselected and a selected drawable, ordered from one star to five. A
        // star's list index plus one is the rating that tapping it sets.
        val stars = listOf(
            R.drawable.ic_rate_us_one to R.drawable.ic_rate_us_one_selected,
            R.drawable.ic_rate_us_two to R.drawable.ic_rate_us_two_selected,
            R.drawable.ic_rate_us_three to R.drawable.ic_rate_us_three_selected,
            R.drawable.ic_rate_us_four to R.drawable.ic_rate_us_four_selected,
            R.drawable.ic_rate_us_five to R.drawable.ic_rate_us_five_selected
        )
        val textColor = if (dark) Color.White else Color.Black
        // Dismissing only hides the dialog; the chosen rating is not used.
        AlertDialog(
            onDismissRequest = { rateus_check.value = false },
            shape = RoundedCornerShape(15.dp),
            backgroundColor = if (dark) Color.DarkGray else Color.White,
            buttons = {
                Column(
                    modifier = Modifier.width(utils.rateus_cardsize.dp).padding(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painter = painterResource(id = utils.appIcon), contentDescription = "", modifier = Modifier.size(utils.size50to65.dp))
                    Text("Rate us", color = textColor, fontSize = utils.size15to17.scaledSp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(5.dp))
                    Text("How do you like the app?", color = textColor, fontSize = utils.rateus_content.scaledSp, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.padding(5.dp))
                    Row(horizontalArrangement = Arrangement.Center) {
                        // A star shows its selected drawable when the rating is above its index.
                        // For example, rating 3 fills stars 0, 1 and 2 and leaves 3 and 4 empty.
                        stars.forEachIndexed { index, star ->
                            Image(
                                painter = painterResource(id = if (rating.value > index) star.second else star.first),
                                contentDescription = "star ${index + 1}",
                                modifier = Modifier.size(40.dp).padding(3.dp).clickable { rating.value = index + 1 }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.padding(5.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Not now only closes the dialog and leaves the rating unused.
                        TextButton(onClick = { rateus_check.value = false }) {
                            Text("Not now", color = textColor, fontWeight = FontWeight.Bold)
                        }
                        Spacer(modifier = Modifier.padding(10.dp))
                        // The dialog is closed first, then the user leaves for the store page or
                        // the feedback screen. In dark mode the button is grey; otherwise it takes
                        // the TOP_THEME color, which must parse as a color string.
                        Button(
                            onClick = {
                                rateus_check.value = false
                                if (rating.value >= 4) {
                                    // Builds the listing address by appending the package name to
                                    // utils.APP_URL and hands it to whatever app handles
                                    // ACTION_VIEW. startActivity throws if no app handles it.
                                    mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(utils.APP_URL + mainActivity.packageName)))
                                } else {
                                    // Ratings 1 to 3 go to the in-app feedback route. Rating 0
                                    // cannot reach this point because the button is disabled.
                                    navHostController.navigate(navigate.feedback.route)
                                }
                            },
                            enabled = rating.value > 0,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = if (dark) Color.Gray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))
                            )
                        ) {
                            Text("Submit", color = Color.White, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        )
    }
}
