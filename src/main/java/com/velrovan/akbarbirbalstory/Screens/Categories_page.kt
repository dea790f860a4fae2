/*
 * Builds the category home screen and keeps its local category table in step with the server. On
 * each composition it reads the table through an activity-scoped view model. If the table is empty
 * and the device is online, it starts an insert call; if the table has rows, it starts an update
 * call. Top-level flags stop either call from starting twice. It then writes tablet or phone sizes
 * into shared `utils` fields, fills in missing font and theme preferences, and picks a layout from
 * the integer in `R.string.CategoryStyle`. The layout receives the shared `internet`, `apicall`,
 * `updateapicall` and `checknodata` states. A back press opens an exit confirmation dialog.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.API.viewmodel_new_category
import com.velrovan.akbarbirbalstory.API.viewmodel_update_category
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Network.checkForInternet
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.CategoryTemplate01
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.catdesign03
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.CategoryTemplate06
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.CategoryTemplate07
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.catdesign08
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.catdesign09
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.catdesign10
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.catdesign11
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.catdesign12
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.catdesign13
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.catdesign15
import com.velrovan.akbarbirbalstory.apiCalls.CategoryInsertApiCall
import com.velrovan.akbarbirbalstory.apiCalls.CategoryUpdateApiCall
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Set to true just before `CategoryUpdateApiCall` is started. Because it is top-level, it outlives
 * this composable and its `remember` state, so later recompositions or revisits skip the update
 * until something sets it back to false.
 */
var cat_update_call = false
var catapicall = false
/**
 * Insert guard that works like `cat_update_call`: it is set before `CategoryInsertApiCall` starts,
 * so a recomposition caused by the call's own state changes cannot start a second insert.
 */
var insertCatApicall = false

/**
 * Database reads, API starts and preference writes all run in the composable body, so they repeat
 * on every recomposition; the top-level flags and the empty-preference checks are what keep that
 * repetition harmless.
 */
@Composable
fun CatrgoryHomeScreen(
    mainActivity: MainActivity,
    navHostController: NavHostController
) {

    /**---- managing navigation back icon -----**/
    utils.navigationicon = "home"


    /**---- checking internet connection -----**/
    var internet = remember {
        // Connectivity is sampled only on first composition because of `remember`; later network
        // changes are seen only if some code writes `internet.value`, which the templates can do
        // since they receive the state.
        mutableStateOf(checkForInternet(mainActivity))
    }


    /**---- checking dark mode -----**/
    var context = LocalContext.current
    // Read from preferences rather than observed, so a change to dark mode shows only after the
    // next recomposition.
    val isDarkMode = utils.sharedHelper.getBoolean(context, utils.dark)


    /**---- managing insert and update api call using view models-----**/
    val viewModelcategory : viewmodel_new_category = ViewModelProvider(mainActivity).get(viewmodel_new_category::class.java)
    // `ViewModelProvider(mainActivity)` scopes these view models to the activity, so every
    // recomposition and screen gets the same instances and any data they hold.
    val viewModelupdate_category: viewmodel_update_category = ViewModelProvider(mainActivity).get(viewmodel_update_category::class.java)
    // Shared with the insert or update call and with the chosen template, so each of them can read
    // and change the loading state.
    val apicall = remember {
        mutableStateOf(false)
    }
    // Handed to both API calls and to the template; the branch below forces it to true whenever
    // the table already has rows.
    val updateapicall = remember {
        mutableStateOf(false)
    }
    // Handed to the insert call and the template; neither is shown setting it in this code.
    val checknodata = remember {
        mutableStateOf(false)
    }
    val dbviewmodelcategory: dbviewmodel_category = ViewModelProvider(mainActivity).get(dbviewmodel_category::class.java)
    // Read synchronously during composition. The result both decides which branch runs and is
    // passed as the table's current contents to the API call.
    val category_db = dbviewmodelcategory.display()
    if (category_db.isEmpty()) {
        // When offline, nothing starts and `apicall` stays false. The guard flag is set before
        // `apicall` changes, so the recomposition that change triggers finds `insertCatApicall`
        // true and skips the call.
        if (internet.value && !insertCatApicall) {
                insertCatApicall = true
                apicall.value = true
                // Example: on first launch with an empty table and a connection, the flag goes
                // false→true, `apicall` becomes true and the insert starts. On the next
                // recomposition the table may still be empty, but the flag blocks a repeat.
                CategoryInsertApiCall(
                    mainActivity,
                    viewModelcategory,
                    dbList = category_db,
                    dbviewmodelcategory,
                    apicall,
                    checknodata,
                    updateapicall
                )
        }

    }
    else if (dbviewmodelcategory.display().isNotEmpty()){
        // Runs once while `cat_update_call` stays true. The two assignments below sit outside this
        // guard, so they run on every composition that finds rows.
        if (cat_update_call==false) {
            cat_update_call=true
            CategoryUpdateApiCall(dbviewmodelcategory, apicall, updateapicall, mainActivity, viewModelupdate_category, category_db)
        }
        // Whenever the table has rows, each composition forces `apicall` to false and
        // `updateapicall` to true, overriding whatever the update call or template set before.
        apicall.value = false
        updateapicall.value = true
    }


    /**---- exit dialogue using back handler -----**/
    var exitDialogue = remember {
        // Set only by `BackHandler`; cleared by No, Yes or `onDismissRequest`.
        mutableStateOf(false)
    }


    /**---- catgory style managing -----**/
    if(utils.isTabDevice(mainActivity)){
       // Must run before the template call below, because the templates read these `utils` fields
       // during the same composition. The values are global, so other screens see them as well.
       TabScales()
    }
    else {
       MobileScales()
    }
    // Zero is treated as "not set", so the first run stores 18. A stored value of 0 would also be
    // overwritten.
    if (utils.sharedHelper.getInt(mainActivity,utils.fontsize)==0){
        var fontsize = 18
        utils.sharedHelper.putInt(mainActivity,utils.fontsize,fontsize)
    }
    // An empty string counts as unset. Seeding the top theme matters because styles 1 and the
    // fallback pass it to `parseColor`, which rejects an empty string.
    if (utils.sharedHelper.getString(mainActivity,utils.TOP_THEME)==""){
        utils.sharedHelper.putString(mainActivity,utils.TOP_THEME,mainActivity.resources.getString(R.string.ThemeColor))
    }
    if (utils.sharedHelper.getString(mainActivity,utils.BOTTOM_THEME)==""){
        utils.sharedHelper.putString(mainActivity,utils.BOTTOM_THEME,"#FFFFFF")
    }
    if (utils.sharedHelper.getString(mainActivity,utils.CONTENT_THEME)==""){
        utils.sharedHelper.putString(mainActivity,utils.CONTENT_THEME,"#0051D6")
    }
    // `toInt()` throws if the resource is not an integer. Ids are matched one by one below, and
    // any id not listed falls to `else`.
    val selected_style_int =mainActivity.resources.getString(R.string.CategoryStyle).toInt()
    when(selected_style_int){
        1 ->{
            // Style 1 uses the saved top theme colour as the normal background with white text.
            CategoryTemplate01(mainActivity,internet,apicall, updateapicall,navHostController,checknodata,darkmodeBgColor = Color.Gray,
                normalBgColor = Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.TOP_THEME))),
                darkmodeTextColor = Color.White, normalTextColor = Color.White, scaffoleNormalBgColor =  Color.White,
                scaffoldDarkBgColor = Color.Black, categoryStyleid = selected_style_int)
        }

        2 ->{
            // Styles 2 and 3 pass identical colours and differ only in categoryStyleid.
            CategoryTemplate01(mainActivity,internet,apicall, updateapicall,navHostController,checknodata,darkmodeBgColor = Color.Gray,
                normalBgColor = Color.White,
                darkmodeTextColor = Color.White, normalTextColor = Color.Black, scaffoleNormalBgColor =  Color.White,
                scaffoldDarkBgColor = Color.Black, categoryStyleid = selected_style_int)
        }

        3 ->{
            CategoryTemplate01(mainActivity,internet,apicall, updateapicall,navHostController,checknodata,darkmodeBgColor = Color.Gray,
                normalBgColor = Color.White,
                darkmodeTextColor = Color.White, normalTextColor = Color.Black, scaffoleNormalBgColor =  Color.White,
                scaffoldDarkBgColor = Color.Black, categoryStyleid = selected_style_int)
        }

        // This branch passes no scaffold colours, so `catdesign03` uses its own defaults for them.
        4 ->{
            catdesign03(mainActivity,internet,apicall, updateapicall,navHostController,checknodata,darkmodeBgColor = Color.Gray,
                normalBgColor = Color.White,
                darkmodeTextColor = Color.White, normalTextColor = Color.Black, categoryStyleid = selected_style_int)
        }

        5 ->{
            // Style 5 is the only branch that passes a border. It is light grey in light mode and
            // dark grey in dark mode, chosen from the preference read above.
            val strokecolor = if (!isDarkMode){
                BorderStroke(2.dp, Color.LightGray)}else{
                BorderStroke(2.dp, Color.DarkGray)
            }
            CategoryTemplate01(mainActivity,internet,apicall, updateapicall,navHostController,checknodata,darkmodeBgColor = Color.Gray,
                normalBgColor = Color.White,
                darkmodeTextColor = Color.White, normalTextColor = Color.Black, scaffoleNormalBgColor =  Color.White,
                scaffoldDarkBgColor = Color.Black, borderStroke =strokecolor, categoryStyleid = selected_style_int)
        }

        6 ->{
            CategoryTemplate06(mainActivity,internet,apicall, updateapicall,navHostController,checknodata) }

        7->{
            CategoryTemplate07(mainActivity,internet,apicall, updateapicall,navHostController,checknodata) }

        8->{
            // Same colours as styles 2 and 3, but `cellscount = 2` is passed.
            CategoryTemplate01(mainActivity,internet,apicall, updateapicall,navHostController,checknodata,darkmodeBgColor = Color.Gray,
                normalBgColor = Color.White,
                darkmodeTextColor = Color.White, normalTextColor = Color.Black, scaffoleNormalBgColor =  Color.White,
                scaffoldDarkBgColor = Color.Black, cellscount = 2, categoryStyleid = selected_style_int)
        }

        // Styles 9 to 15 and styles 6 and 7 receive only the shared states, so their colours come
        // from the design functions themselves.
        9->{catdesign08(mainActivity,internet,apicall, updateapicall,navHostController,checknodata)}
        10->{catdesign09(mainActivity,internet,apicall, updateapicall,navHostController,checknodata)}
        11->{catdesign10(mainActivity,internet,apicall, updateapicall,navHostController,checknodata)}
        12->{catdesign11(mainActivity,internet,apicall, updateapicall,navHostController,checknodata)}
        13->{catdesign12(mainActivity,internet,apicall, updateapicall,navHostController,checknodata)}
        14->{catdesign13(mainActivity,internet,apicall, updateapicall,navHostController,checknodata)}
        15->{catdesign15(mainActivity,internet,apicall, updateapicall,navHostController,checknodata)}
        else->{
            // Unknown style ids get exactly the arguments of style 1.
            CategoryTemplate01(mainActivity,internet,apicall, updateapicall,navHostController,checknodata,darkmodeBgColor = Color.Gray,
                normalBgColor = Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.TOP_THEME))),
                darkmodeTextColor = Color.White, normalTextColor = Color.White, scaffoleNormalBgColor =  Color.White,
                scaffoldDarkBgColor = Color.Black, categoryStyleid = selected_style_int)
        }

    }


    /**---- exit dialogue -----**/
    if (exitDialogue.value){
        val exittext="Are you sure to want to exit ?"
        // Both dismiss properties are false, so tapping outside or pressing back does not close
        // the dialog; only the No and Yes buttons change `exitDialogue`.
        androidx.compose.material.AlertDialog(
            onDismissRequest = {
                exitDialogue.value=false
            },
            buttons = {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally)
                {
                    Text(text = exittext,
                        color = Color.Black, fontSize = utils.rateus_content.scaledSp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(
                            R.font.regular
                        )),
                    )
                    // `size125to180` and `size300to400` below set the dialog size. After
                    // `MobileScales` it is 125×300 dp; after `TabScales` it is 180×400 dp.
                    Spacer(modifier = Modifier.padding(10.dp))
                    Row( horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically) {
                        TextButton(onClick = {
                            exitDialogue.value=false
                        }) {
                            Text(text = "No",
                                fontSize = utils.setting_fontsize.scaledSp, fontWeight = FontWeight.Bold,color = Color.Gray)
                        }
                        Spacer(modifier = Modifier.padding(20.dp))
                        // In dark mode the Yes button is light grey; otherwise it uses the saved
                        // top theme colour, which was seeded above.
                        Button(colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (isDarkMode) {
                                Color.LightGray
                            } else {
                                Color(
                                    android.graphics.Color.parseColor(
                                        utils.sharedHelper.getString(
                                            mainActivity,
                                            utils.TOP_THEME
                                        )
                                    )
                                )
                            }
                        ),onClick = {
                            exitDialogue.value=false
                            mainActivity.finishAffinity()
                            mainActivity.finish()
                        }) {
                            // Yes closes the dialog and then calls `finishAffinity()` and
                            // `finish()`, so the activity and the tasks below it in the same
                            // affinity are finished.
                            Text(text = "Yes",
                                fontSize = utils.setting_fontsize.scaledSp, fontWeight = FontWeight.Bold, color = Color.White,)
                        }
                    }
                }
            },
            modifier = Modifier
                .height(utils.size125to180.dp)
                .width(utils.size300to400.dp),
            backgroundColor = Color.White, shape = RoundedCornerShape(15.dp),
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }
    // Registered on every composition of this screen. A back press here opens the dialog instead
    // of popping the navigation stack.
    BackHandler {
        exitDialogue.value=true
    }
}
@Composable
fun Progressbar2() {
    // Chooses a black or white background from the dark mode preference and centres the spinner on
    // the full screen.
    val context = LocalContext.current
    val isDarkMode = utils.sharedHelper.getBoolean(context,utils.dark)
    Column(
        Modifier
            .fillMaxSize()
            .background(
                if (isDarkMode) Color.Black else Color.White
            ),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}
/**
 * Writes tablet sizes into mutable `utils` fields. Because the fields are shared, the last of
 * `TabScales` or `MobileScales` to run decides what every screen reads afterward.
 */
fun TabScales(){
    utils.iconsize_bottombar=50
    utils.home_bottom_padding=125
    utils.home_heading=25
    utils.card_text_size=23
    utils.setting_iconsize=55
    utils.setting_fontsize=25
    utils.setting_iconsize2=30
    utils.setting_arrowicon=40
    utils.rateus_cardsize=400
    utils.rateus_content=20
    utils.home_cardimagesize=250
    // Four home cards per row on tablets, against two in `MobileScales`.
    utils.home_cardcount=4
    utils.themetick_iconsize=80
    utils.questionpage_markfavicon=35
    utils.bottombar_icontext=15
    utils.fontselect_cardsize=350
    utils.reset_fontsize=20
    utils.reset_fontsize2=15
    utils.home_bottom_icon=30
    utils.home_fontsize=18
    utils.dropdown_offset=550
    utils.styleselect_font=17
    utils.style3icon=75
    utils.style4icon=85
    utils.style6_cardheight=130
    utils.style6_cardhwidth=350
    utils.style6_icon=160
    utils.style8_font=22
    utils.style9_img=70
    utils.style10_icon=110
    utils.style11_icon=155
    utils.style11_height=235
    utils.style11_with=250
    utils.style11_padding=135

    utils.size45to55=55
    utils.size65to90=90
    utils.size70to95=95
    utils.size70to80=80
    utils.size300to500=500
    // Four theme cards on tablets, against two in `MobileScales`.
    utils.themecardcount=4
    utils.size15to17=17
    utils.size200to250=350
    utils.size50to65=65
    utils.size15to25=25
    utils.size40to70=70
    utils.size215to315=235
    utils.size220to320=320
    utils.size110to280=280
    utils.size10to100=100
    utils.size240to340=340
    utils.size250to350=400
    utils.size30to50=50
    utils.size150to250=250
    utils.size90to150=150
    utils.size150to180=180
    utils.size125to180=180
    utils.size300to400=400
    utils.size50to60=60
    utils.size160to330=330
    utils.size200to400=400
    utils.size90to110=110
    utils.size20to25=25
    utils.size13to23=23
    utils.size20to40=200
    utils.size10to30=30
}
/**
 * Assigns phone values to the same fields `TabScales` sets, so switching between the two always
 * replaces every value rather than leaving a mix.
 */
fun MobileScales(){
    utils. iconsize_bottombar=40
    utils.home_bottom_padding=90
    utils.home_heading=20
    utils.card_text_size=18
    utils.setting_iconsize=35
    utils.setting_fontsize=20
    utils.setting_iconsize2=20
    utils.setting_arrowicon=30
    utils.rateus_cardsize=280
    utils.rateus_content=15
    utils.home_cardimagesize=195
    // Two home cards per row on phones.
    utils.home_cardcount=2
    utils.themetick_iconsize=65
    utils.questionpage_markfavicon=22
    utils.bottombar_icontext=10
    utils.fontselect_cardsize=250
    utils.reset_fontsize=15
    utils.reset_fontsize2=13
    utils.home_bottom_icon=25
    utils.home_fontsize=16
    utils.dropdown_offset=250
    utils.styleselect_font=12
    utils.style3icon=45
    utils.style4icon=60
    utils.style6_cardheight=85
    utils.style6_cardhwidth=235
    utils.style6_icon=89
    utils.style8_font=17
    utils.style9_img=55
    utils.style10_icon=100
    utils.style11_icon=110
    utils.style11_height=130
    utils.style11_with=210
    utils.style11_padding=80

    utils.size45to55=45
    utils.size65to90=65
    utils.size70to95=70
    utils.size70to80=70
    utils.size300to500=300
    utils.themecardcount=2
    utils.size15to17=15
    utils.size200to250=200
    utils.size50to65=50
    utils.size15to25=15
    utils.size40to70=40
    utils.size215to315=222
    utils.size220to320=220
    utils.size110to280=110
    utils.size10to100=100
    utils.size240to340=200
    utils.size250to350=250
    utils.size30to50=30
    utils.size150to250=170
    utils.size90to150=90
    utils.size150to180=150
    // These two values give the exit dialog its 125×300 dp phone size.
    utils.size125to180=125
    utils.size300to400=300
    utils.size50to60=50
    utils.size160to330=160
    utils.size200to400=200
    utils.size90to110=90
    utils.size20to25=20
    utils.size13to23=15
    utils.size20to40=20
    utils.size10to30=10
}
