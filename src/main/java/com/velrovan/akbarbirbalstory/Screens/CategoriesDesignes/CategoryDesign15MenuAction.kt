/*
 * Maps a tap on one of four menu rows, chosen by index, to its action. Two rows navigate inside
 * the app, one raises the rate-us flag and one opens an external link. An index outside 0 to 3
 * matches no branch and does nothing.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate

class CategoryDesign15MenuAction(
    private val index: Int,
    private val navHostController: NavHostController,
    private val rateUs: MutableState<Boolean>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                navHostController.navigate(navigate.aboutus.route)
            }

            1 -> {
                // This only flips shared Compose state, so composables that read rateUs recompose.
                // Nothing here sets it back to false.
                rateUs.value=true
            }

            2 -> {
                navHostController.navigate(navigate.reset.route)
            }

            3 -> {
                // An ACTION_VIEW intent throws ActivityNotFoundException when no installed app can
                // handle the URL; the chooser then started tells the user so instead.
                try {
                    // The URL comes from a string resource, so changing the target needs no code
                    // change.
                    mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(mainActivity.getString(R.string.moreAppsUrl))
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // The chooser is given a null title, so the system shows its default heading.
                    mainActivity.startActivity(Intent.createChooser(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                mainActivity.getString(R.string.moreAppsUrl)
                            )
                        ), null)
                    )
                }
            }
        }
    }

}
