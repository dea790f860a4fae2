/*
 * Builds the app's single Compose screen and connects it to consent, notification-permission, ad
 * and file-picking callbacks. onCreate relaxes the thread policy, calls getAdsManager and sets up
 * the content. That content requests a consent-info update, which may load and show a consent
 * form, and builds navigation through setupnav once the notification-permission question is
 * settled on API 33 and later. After the graph exists, a launch intent whose nid extra is "1"
 * opens the notification screen, and the status bar takes a color from saved preferences.
 * onActivityResult hands picked URIs to the shared utils.mFilePathCallback and then clears it.
 */
package com.velrovan.akbarbirbalstory

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.navigation.compose.rememberNavController
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.getAdsManager
import com.velrovan.akbarbirbalstory.ui.theme.QuestionTheme
import com.velrovan.akbarbirbalstory.utills.OpenAds
import com.velrovan.akbarbirbalstory.utills.utils
import unnamed.DailyNotificationCall

/**
 * State here is shared between the composition and later callbacks: consentInformation is assigned
 * inside setContent and then read by the consent callbacks and by loadForm.
 */
class MainActivity : ComponentActivity() {
    /**
     * Holds the most recently loaded consent form and is replaced on every successful load.
     */
    private var consentForm: ConsentForm? = null
    /**
     * Assigned during composition before requestConsentInfoUpdate is called, so loadForm, which
     * runs from that update's callback, finds it set.
     */
    lateinit var consentInformation: ConsentInformation
    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * created and before it is started, as registerForActivityResult requires.
     */
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Either answer sets permissionAnswered to true, which sends the content below into the
                // branch that calls setupnav and DailyNotificationCall.
                permissionAnswered.value = true
            } else {
                permissionAnswered.value = true

                // A denial also writes true under notification_on_off, the same write the
                // rationale branch makes.
                utils.sharedHelper.putBoolean(this, utils.notification_on_off, true)
            }
        }
    override fun onStart() {
        super.onStart()
    }
    @SuppressLint("CoroutineCreationDuringComposition")
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Permits every operation on the thread running onCreate, including disk and network
        // access.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // Runs before super.onCreate and before any content is set.
        getAdsManager(this)
        super.onCreate(savedInstanceState)
        setContent {
            QuestionTheme {
                val navController = rememberNavController()
                // Any Exception or ExceptionInInitializerError thrown while setting up consent is
                // caught and ignored, so the screen still composes.
                try {
                    val params = ConsentRequestParameters
                        .Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build()
                    consentInformation = UserMessagingPlatform.getConsentInformation(this)
                    consentInformation.requestConsentInfoUpdate(
                        this,
                        params,
                        {
                            // A form is loaded only when one is available; the error callback of
                            // the update does nothing.
                            if (consentInformation.isConsentFormAvailable) {
                                loadForm(this)
                            }
                        },
                        {
                        })
                } catch (e: ExceptionInInitializerError) {
                } catch (e: java.lang.Exception) {
                }
                Surface(modifier = Modifier.fillMaxSize()) {

                    val extras = intent.extras
                    // While permissionAnswered is false on API 33+, navigation is built only if
                    // POST_NOTIFICATIONS is already granted or a rationale applies. Otherwise the
                    // request is launched, and navigation waits for the callback.
                    if (!permissionAnswered.value) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                // Permission is already granted, so navigation is built and
                                // DailyNotificationCall runs right away.
                                setupnav(navController, this, extras)
                              DailyNotificationCall(this)


                            } else if (shouldShowRequestPermissionRationale(
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            ) {
                                // In the rationale case navigation is built and
                                // notification_on_off is stored as true, but DailyNotificationCall
                                // is not called.
                                setupnav(navController, this, extras)
                                utils.sharedHelper.putBoolean(
                                    this,
                                    utils.notification_on_off,
                                    true
                                )

                            } else {
                                // Directly ask for the permission
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }

                            }

                        } else {
                            // Below API 33 there is no runtime notification permission, so
                            // navigation and DailyNotificationCall run directly.
                            setupnav(navController, this, extras)
                            DailyNotificationCall(this)

                        }
                    }else{
                        setupnav(navController, this, extras)
                        DailyNotificationCall(this)
                    }



                    // Only nid "1" opens the notification screen. With qid 5 and subcatid 2 the
                    // route becomes notificationdisplay's route plus "/5/2". A missing key is
                    // inserted as the text "null". It opens once setupnav has set the graph, and
                    // only once: not again on recomposition or when the activity is recreated.
                    val notificationOpened = rememberSaveable { mutableStateOf(false) }
                    if (extras != null && extras.get("nid") != null)
                        if (extras.get("nid") == "1" && !notificationOpened.value && navController.currentBackStackEntry != null) {
                            notificationOpened.value = true
                            navController.navigate(
                                navigate.notificationdisplay.route + "/" + "${extras.get("qid")}" + "/" + "${extras.get("subcatid")}"
                            )
                        }

                    val context = LocalContext.current
                    // Dark mode gives a black status bar. Otherwise a saved TOP_THEME string such
                    // as "#3F51B5" is parsed; when it is null or empty, the ThemeColor resource is
                    // used instead. Color.parseColor throws on a string it cannot parse.
                    val themeColor = if (utils.sharedHelper.getBoolean(context, utils.dark)) {
                        Color.parseColor("#000000")
                    } else {
                        when (utils.sharedHelper.getString(this@MainActivity,
                            utils.TOP_THEME
                        ).isNullOrEmpty()) {
                            true ->  Color.parseColor(stringResource(id = R.string.ThemeColor))
                            false ->  Color.parseColor   (utils.sharedHelper.getString(this@MainActivity,
                                utils.TOP_THEME
                            ))
                        }
                    }
                    // The color is written straight to the window from inside composition.
                    window.statusBarColor = themeColor
                }
                // The app-open ad is shown only when the application is an OpenAds; otherwise the
                // as? cast gives null and nothing runs. The completion listener is empty, so no
                // step waits for the ad, and an exception only prints its stack trace.
                try {
                    (application as? OpenAds)?.showAdIfAvailable(
                        this@MainActivity,
                            object : OpenAds.OnShowAdCompleteListener {
                                override fun onShowAdComplete() {
                                }
                            },
                    )
                }catch (e:Exception)
                {
                   e.printStackTrace()
                }

            }

        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stays null when the intent carries neither a data string nor clip data, and that null is
        // what the callback then receives.
        var results: Array<Uri>? = null
        // When there is no result data, a pending callback is given null and cleared; when no
        // callback is pending, nothing happens.
        if (data == null) {
            if (utils.mFilePathCallback == null) {
                return
            }
            utils.mFilePathCallback!!.onReceiveValue(null)
            utils.mFilePathCallback = null
            return
        }
        val dataString = data.dataString
        val clipData = data.clipData
        // A single data string gives a one-element array.
        if (dataString != null) results = arrayOf(Uri.parse(dataString))
        // Clip data, when present, replaces that array with one URI per item, so three picked
        // files give an array of three.
        if (clipData != null) {
            results = Array(clipData.itemCount) { i ->
                clipData.getItemAt(i).uri
            }
        }
        if (utils.mFilePathCallback == null) {
            return
        }
        // The callback is cleared after this delivery, so it is answered only once and a later
        // result finds nothing pending.
        utils.mFilePathCallback!!.onReceiveValue(results)
        utils.mFilePathCallback = null
    }

    fun loadForm(mainActivity: MainActivity) {
        // Loads a consent form and shows it while consent is still required.
        UserMessagingPlatform.loadConsentForm(
            mainActivity,
            { cForm ->
                consentForm = cForm
                // The form is shown only while the status is REQUIRED. Each dismissal calls
                // loadForm again, and the cycle stops once consent is no longer required. Load
                // failures are ignored.
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm?.show(mainActivity) {
                        loadForm(mainActivity)
                    }
                }
            },
            {
            })
    }

}
