package com.velrovan.akbarbirbalstory.Screens

import android.os.Bundle
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.utills.utils
import com.velrovan.akbarbirbalstory.viewModel.ads_viewmodel
import com.velrovan.gnbbible.model.adsManager
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Composable
fun AnimatedSplashScreen(mainActivity: MainActivity,navHostController: NavHostController,extras:Bundle?) {
    // remember keeps the flag across recompositions; it only goes from false to true.
    var startAnimation = remember { mutableStateOf(false) }

    // Animate the alpha value from 0f to 1f over 3000 milliseconds (3 seconds)
    val alpha = animateFloatAsState(
        targetValue = if (startAnimation.value) 1f else 0f,
        animationSpec = tween(durationMillis = 3000)
    )

    // Start the animation right away, then leave the splash screen after a delay
    LaunchedEffect(true) {
        // The constant key makes this block run once per entry into composition, not on every
        // recomposition.
        startAnimation.value = true // Start the animation
        // Navigation happens after 2 seconds, before the 3-second fade-in ends, so the logo never
        // reaches full opacity.
        delay(2000) // Delay for 2 seconds
        // Popping the splash before navigating keeps it off the back stack, so Back from the next
        // screen does not return here.
        navHostController.popBackStack() // Remove the splash screen from the back stack

        if (extras != null){
            // Launched from a notification: open the notified story
            val notificationid = extras.get("nid")
            // Only the string "1" matches; any other value or type opens Home.
            if (notificationid != null && notificationid == "1"){
                val questionid = extras.get("qid").toString()
                val subcat_id = extras.get("subcatid").toString()


                if (questionid.isNotEmpty() && subcat_id.isNotEmpty()){
                    // For qid "12" and subcatid "3" the route ends in "/12/3".
                    navHostController.navigate(navigate.notificationdisplay.route+"/"+questionid+"/"+subcat_id)
                }else{
                    navHostController.navigate(navigate.Home.route)
                }

            }else{
                navHostController.navigate(navigate.Home.route) // Navigate to the home screen
            }
        }else {
            navHostController.navigate(navigate.Home.route) // Navigate to the home screen
        }
    }

    // Display the splash screen content
    Splash(alpha = alpha.value)

}
@Composable
fun Splash(alpha: Float) {
    // Main container for the splash screen
    Box(
        modifier = Modifier
            .background(Color.White) // Set the background color to white
            .fillMaxSize(), // Fill the entire screen
        contentAlignment = Alignment.Center // Center the content of the Box
    ) {
        // Display the app logo
        Image(
            painter = painterResource(id = utils.appIcon), // Set the image resource
            contentDescription = "splashIcon", // Content description for accessibility
            modifier = Modifier
                .alpha(alpha) // Apply the alpha (opacity) animation
                .size(200.dp) // Set the size of the image
        )
    }
}


/**
 * The request is asynchronous, so the stored ad ids are written only after this function has
 * returned.
 */
fun getAdsManager(mainActivity: MainActivity) {
    val packageName = "com.velrovan.akbarbirbalstory"
    // The provider is scoped to the activity, so each call within it reuses one ads_viewmodel.
    val providerviewModel = ViewModelProvider(mainActivity).get(ads_viewmodel::class.java)
    providerviewModel.getAds(packageName,"1").enqueue(object : Callback<adsManager> {
        override fun onResponse(call: Call<adsManager>, response: Response<adsManager?>) {
            if (response.isSuccessful) {
                // Any result other than "1", or no body, keeps the previously stored ad ids.
                if (response.body()?.result == "1") {
                    val data = response.body()!!.data

                    // Only the first entry of data is read.
                    utils.sharedHelper.putString(mainActivity,"adtype",data.get(0).ad_app_type)

                    println("AdsType Value"+data+" "+data[0].ad_app_type+" "+ utils.sharedHelper.getString(mainActivity,"adtype"))

                    utils.sharedHelper.putString(mainActivity,"RewardAdid",data.get(0).ad_rewards_id)
                    utils.sharedHelper.putString(mainActivity,"Bannerid",data.get(0).ad_banner_id)
                    utils.sharedHelper.putString(mainActivity,"IntersitialAd",data.get(0).ad_interstitial_id)
                    utils.sharedHelper.putString(mainActivity,"OpenAdis",data.get(0).app_open_id)
                    utils.sharedHelper.putString(mainActivity,"mutipleBannerids",data.get(0).multiple_banner_id)
                    utils.sharedHelper.putString(mainActivity,"mutipleInterstitialAdids",data.get(0).multiple_interstitial_id)
                    utils.sharedHelper.putString(mainActivity,"mutiplenativeadids",data.get(0).multiple_native_advanced_id)
                    utils.sharedHelper.putString(mainActivity,"nativeadid",data.get(0).ad_native_advanced_id)


                }
            }
        }

        // On failure, the stored ad ids remain as they were.
        override fun onFailure(call: Call<adsManager>, t: Throwable) {
            println("failure " + t.message)
        }

    })
}
