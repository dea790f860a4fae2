/*
 * Full-screen Compose status messages for no connection, a general error, no data, an empty
 * favorites list and an empty read list. The two retry screens call
 * mainActivity.checkForInternet() and write the result into a MutableState<Boolean> passed in by
 * the caller, so any composable reading that state recomposes with the new value. Three screens
 * read the dark-theme flag from shared preferences through utils.sharedHelper on each composition,
 * while No_datafound_message takes it as a parameter. The favorites and read-list screens fall
 * back to a stored BOTTOM_THEME colour string when dark mode is off.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.Network.checkForInternet
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Centres an image above a retry button on a full-size column; it sets no background or theme
 * colours of its own, so it shows whatever lies behind it.
 */
@Composable
fun No_internert_connection(mainActivity: MainActivity, network: MutableState<Boolean>) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Image(
            painter = painterResource(id = utils.noInternet),
            contentDescription = "",
        )
        // Re-checks connectivity and publishes the result to the caller's state
        OutlinedButton(
            onClick = { network.value = mainActivity.checkForInternet() },
            content = {

                Text(
                    "Check Again",
                    fontSize = 18.scaledSp,
                    color = Color.Black
                )
            }
        )
    }
}


@Composable
fun SomethingWentWrongMessage(mainActivity: MainActivity, network: MutableState<Boolean>) {
    // Read once per composition from shared preferences; the message text and the column
    // background both follow it.
    val darkThemeEnabled = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // Padding comes before background in the chain, so the 10dp margin stays outside the painted
    // area and the parent shows through it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp)
            .background(color = if (darkThemeEnabled) Color.Black else Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally


    ) {
        Image(
            painter = painterResource(id = utils.somethingwentwrong),
            contentDescription = "somethingwrong",
            modifier = Modifier.size(150.dp)

        )
        Text(
            text = stringResource(id = R.string.somethingwentwrong),
            modifier = Modifier.padding(7.dp),
            color = if (darkThemeEnabled) Color.White else Color.Black,
            fontSize = 18.scaledSp,
            textAlign = TextAlign.Center

            )
        // Does the same as the button on the no-connection screen; its label stays black in both
        // themes, unlike the message text above it.
        OutlinedButton(
            onClick = { network.value = mainActivity.checkForInternet() },
            content = {

                Text(
                    "Try Again",
                    fontSize = 18.scaledSp,
                    color = Color.Black
                )
            }

        )
    }
}

/**
 * A true mCheckedState gives white text and false gives black; no preference is read and no
 * background is set, so the caller must supply a matching backdrop.
 */
@Composable
fun No_datafound_message(
   mCheckedState: Boolean
) {


    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Image(
            painter = painterResource(id = utils.noDataFound),
            contentDescription = "nodatafound",
            modifier = Modifier.size(150.dp)

        )
        // The font size comes from utils.rateus_content, scaled by the app's scaledSp extension,
        // not from a literal.
        Text(
            "NO DATA FOUND",
            color = if (mCheckedState) Color.White else Color.Black,
            fontSize = utils.rateus_content.scaledSp
        )

    }
}

@Composable
fun NoFavoriteAdded(mainActivity: MainActivity) {
    // Read once per composition, like the error screen, and used for both the background and the
    // text colour below.
    val darkThemeEnabled = utils.sharedHelper.getBoolean(mainActivity, utils.dark)

    // In light mode the stored BOTTOM_THEME string must be a colour
    // android.graphics.Color.parseColor accepts, such as "#RRGGBB"; parseColor throws
    // IllegalArgumentException on any other value.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (darkThemeEnabled) Color.Black
                else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.BOTTOM_THEME)))
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Image(
            painter = painterResource(id = utils.NoFavoriteIcon),
            contentDescription = "nofav",
            modifier = Modifier.size(150.dp)

        )
        Text(
            "No items in Favorites",
            color = if (darkThemeEnabled) Color.White else Color.Black,
            fontSize = utils.home_heading.scaledSp
        )
    }
}

/**
 * Same layout and theming rules as NoFavoriteAdded, differing only in its image and text.
 */
@Composable
fun NoMarkAsRead(mainActivity: MainActivity) {
    val darkThemeEnabled = utils.sharedHelper.getBoolean(mainActivity, utils.dark)

    // Uses the same dark-or-BOTTOM_THEME background choice as the favorites screen, with the same
    // parseable-colour requirement.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (darkThemeEnabled) Color.Black
                else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.BOTTOM_THEME)))
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Image(
            painter = painterResource(id = utils.Nomaekadread),
            contentDescription = "nomark",
            modifier = Modifier.size(150.dp)

        )
        Text(
            "No items in Read list",
            color = if (darkThemeEnabled) Color.White else Color.Black,
            fontSize = utils.home_heading.scaledSp
        )

    }
}
