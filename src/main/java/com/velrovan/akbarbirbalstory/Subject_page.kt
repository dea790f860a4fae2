/*
 * Shows the sub-categories of one category as a tappable list, filling a local database from the
 * network on the first visit and sending an update request on later ones. SubCategoryListPage
 * decides during composition which request to send. It sends a full fetch when nothing is stored
 * for catid, or an update request keyed by the last stored sub_category_id. Retrofit callbacks
 * write rows into dbviewmodel_subcategory and flip three state flags that choose between the
 * progress, no-data and list views. The top-level subcatapicall flag outlives compositions so a
 * request goes out once per visit; it is cleared on entering with a new catid, on back, and after
 * a first fetch that stored nothing.
 */
package com.velrovan.akbarbirbalstory

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.API.viewmodel_new_subcat
import com.velrovan.akbarbirbalstory.API.viewmodel_update_subcategory
import com.velrovan.akbarbirbalstory.DataClass.newsubcat.subcat
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_subcategory
import com.velrovan.akbarbirbalstory.Database.Question.subcategory_table
import com.velrovan.akbarbirbalstory.Network.checkForInternet
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.BottomRow
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.utills.utils
import java.net.SocketException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * These are held at file level, so they outlive any single composition; the view models come from
 * the activity's ViewModelProvider and are shared with it.
 */
private var viewmode_obj: viewmodel_new_subcat? = null
private var viewmodel_update_subca_obj: viewmodel_update_subcategory? = null
/**
 * These are the last response bodies of the full fetch and the update request; each callback
 * overwrites only its own.
 */
var resonce_sub: subcat? = null
var responce_update_suncat: subcat? = null
/**
 * Keeps recompositions from sending a request each time: it is set just before a request goes out
 * and read at the top of every composition.
 */
var subcatapicall: Boolean = false
@Composable
fun SubCategoryListPage(mainActivity: MainActivity, navHostController: NavHostController, catid: String, index: String, is_sub_category_avalilable: String, catname: String) {

    utils.navigationicon = "subject"

    // isLoading starts true so the progress bar shows until a callback or the stored-data check
    // clears it; NoDatafound and Api_called then pick between the no-data message and the list.
    val isLoading = remember { mutableStateOf(true) }
    val Api_called = remember { mutableStateOf(false) }
    val NoDatafound =  remember { mutableStateOf(false) }

    //Fetch And update SubCat here
    var localdb_subcategory = ViewModelProvider(mainActivity).get(dbviewmodel_subcategory::class.java)
    // Each visit starts with the flag cleared, however the last visit was left.
    remember(catid) { subcatapicall = false }
    if(!subcatapicall) {
        subcatapicall = true
        // Nothing is stored for this category yet, so the full list is fetched.
        if (!localdb_subcategory.subcategoryishere(catid)) {
            viewmode_obj = ViewModelProvider(mainActivity).get(viewmodel_new_subcat::class.java)
            // If fetch_subcat returns null, the safe call sends nothing and isLoading stays true.
            val myCall: Call<subcat>? = viewmode_obj?.fetch_subcat(catid)
            // The try only covers building and queueing the call; errors during the request itself
            // arrive in onFailure.
            try {

                myCall?.enqueue(object : Callback<subcat> {
                    override fun onResponse(call: Call<subcat>, response: Response<subcat>) {
                        // Non-2xx responses end loading with the no-data message.
                        if (!response.isSuccessful()) { // Not 2xx status
                            isLoading.value = false
                            NoDatafound.value = true
                            return
                        }

                        resonce_sub = response.body()
                        // Any result other than "1", or no body, is treated the same as an empty
                        // list and shows the no-data message.
                        if (resonce_sub?.result == "1") {
                            if (resonce_sub!!.data.isNotEmpty()) {
                                //Store the data into database
                                if (!localdb_subcategory.subcategoryishere(catid)) {
                                    for (i in 0 until resonce_sub!!.data.size) {
                                        // Each row is tagged with the requested catid, not with a
                                        // category id taken from the response.
                                        val newadd = subcategory_table(
                                            0,
                                            resonce_sub!!.data[i].sub_category_id,
                                            catid, resonce_sub!!.data[i].sub_category_name,
                                            resonce_sub!!.data[i].sub_category_image,
                                            resonce_sub!!.data[i].sub_category_description
                                        )
                                        localdb_subcategory.insert(newadd)

                                    }
                                }
                                // Changing these state values triggers a new composition, which
                                // takes the flag-set branch below, finds stored rows and shows the
                                // list.
                                isLoading.value = false
                                Api_called.value = true
                            } else {
                                isLoading.value = false
                                NoDatafound.value = true
                            }
                        } else {
                            isLoading.value = false
                            NoDatafound.value = true
                        }

                    }



                    // On failure the no-data message shows; because isLoading is now false, the
                    // following composition clears subcatapicall and sends the fetch again.
                    override fun onFailure(call: Call<subcat>, t: Throwable) {
                        println("error in sub_cat page ${t.message}")
                        isLoading.value = false
                        NoDatafound.value = true
                    }
                })
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            //Calling api for update the database
            if (localdb_subcategory.subcategoryishere(catid)) {
                viewmodel_update_subca_obj = ViewModelProvider(mainActivity).get(
                    viewmodel_update_subcategory::class.java)

                // The request carries the app id and the sub_category_id of the last element of
                // display(catid), which is read twice. For example, if display returns rows with
                // ids 3, 7 and 9 in that order, the request carries 9.
                val myCall: Call<subcat>? = viewmodel_update_subca_obj?.fetch_update_subcategory(stringResource(R.string.appId),
                                                    localdb_subcategory.display(catid).get(localdb_subcategory.display(catid).size - 1).sub_category_id)
               myCall?.enqueue(object : Callback<subcat> {


                    override fun onResponse(call: Call<subcat>, response: Response<subcat>)
                    {
                        // A failed update is silent, since the stored list was already shown by
                        // the lines after enqueue.
                        if (!response.isSuccessful)
                        {
                            return
                        }
                         responce_update_suncat = response.body()
                        if (responce_update_suncat?.result=="1")
                        {
                            if (!responce_update_suncat!!.data.isEmpty())
                            {
                                for (k in 0 until responce_update_suncat!!.data.size)
                                {
                                    // Rows whose category_id differs from catid are skipped;
                                    // matching rows are inserted without checking whether they are
                                    // already stored.
                                    if (responce_update_suncat!!.data.get(k).category_id == catid)
                                    {
                                        val newadd = subcategory_table(0, responce_update_suncat!!.data.get(k).sub_category_id, catid, responce_update_suncat!!.data.get(k).sub_category_name,
                                            responce_update_suncat!!.data.get(k).sub_category_image, responce_update_suncat!!.data.get(k).sub_category_description)
                                        localdb_subcategory.insert(newadd)
                                    }
                                }
                            }
                           else {
                                // An empty update or a result other than "1" only repeats the flag
                                // values already set after enqueue.
                                isLoading.value = false
                                Api_called.value = true
                            }
                        }
                        else {
                                isLoading.value = false
                                Api_called.value = true
                            }

                    }
                    // Failures are only logged, and the stored list stays on screen.
                    override fun onFailure(call: Call<subcat>, t: Throwable) {
                        println("Error in Update sub category page ${t.message}")

                    }
                })
                // These are set right after queueing, without waiting for the reply, so the stored
                // rows show at once.
                isLoading.value = false
                Api_called.value = true
            }
        }
    }
    else
    {
            // The flag is set but nothing is stored yet, for example because the first fetch is
            // still pending or failed. Once it is no longer loading, clearing it lets the next
            // composition send the request again.
            if (!localdb_subcategory.subcategoryishere(catid)) {
                if (!isLoading.value) subcatapicall = false
            }
            else{
                // Rows are stored, so the list is shown directly; this is also the path taken
                // after a full fetch has saved its rows.
                subcatapicall = true
                isLoading.value = false
                Api_called.value = true
            }
    }

val context = LocalContext.current

    var isDarkModeEnabled = utils.sharedHelper.getBoolean(context, utils.dark)
    // Checked once per visit and kept in state, which is handed to No_internert_connection.
    val isInternetAvailable  = remember{ mutableStateOf(checkForInternet(mainActivity))}
    // In light mode the color is a stored string parsed by parseColor, which throws
    // IllegalArgumentException unless the string is a form such as #RRGGBB.
    val bottombgcolor = if (isDarkModeEnabled == true) { Color.Black } else { Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.BOTTOM_THEME))) }

    Scaffold (

        topBar = { CustomeTopBar(isDarkModeEnabled, catname, navHostController) },
        backgroundColor = bottombgcolor,

        content = {
            if (!isInternetAvailable.value&&  (localdb_subcategory.display(catid).isNullOrEmpty())) {
                      // This shows only when offline with nothing stored; with stored rows the
                      // list appears even offline, because the update call failing leaves the
                      // flags set.
                      No_internert_connection(mainActivity, isInternetAvailable)
                      return@Scaffold
            }

            if (isLoading.value) {
                Progressbar2()
            } else {
                if (NoDatafound.value) {
                    No_datafound_message(isDarkModeEnabled)
                }
                else if(Api_called.value) {
                    isLoading.value = false
                    LazyColumn(
                        modifier = Modifier.padding(bottom = 75.dp),
                        content = SubjectList(localdb_subcategory, catid, isDarkModeEnabled, navHostController)
                    )
                }
            }
        }
    )
    BottomRow(mainActivity = mainActivity, navHostController)
    // Clearing the flag on back, together with the reset keyed on catid, makes the next visit send
    // its request again.
    BackHandler(enabled = true) {
        navHostController.popBackStack()
        subcatapicall = false

    }
}

/**
 * composed gives each use site its own remembered MutableInteractionSource, and indication null
 * drops the pressed-state ripple.
 */
fun Modifier.noRippleClickable(
    onClick: () -> Unit
): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { onClick() })
}

/**
 * LazyColumn content listing the sub-categories stored for catid, one card per row with its name.
 * A tap opens page2 as route/s<sub_category_id>/index/1/sub_category_name: the "s" keeps a
 * sub-category's stored stories apart from those of a category with the same id.
 */
class SubjectList(
    private val localdbSubcategory: dbviewmodel_subcategory,
    private val catid: String,
    private val isDark: Boolean,
    private val navHostController: NavHostController
) : (LazyListScope) -> Unit {

    /**
     * The stored rows are read once each time the content lambda runs, and the item count and
     * every card use this same list.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        val list = localdbSubcategory.display(catid)
        lazyColumn.items(list.size) { index ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp, end = 6.dp, top = 4.dp, bottom = 4.dp)
                    .noRippleClickable {
                        // For example, sub_category_id 12 at position 0 named "Fox and Crow" gives
                        // page2's route followed by /s12/0/1/Fox%20and%20Crow; Uri.encode also
                        // escapes any slash in the name, so it stays one route segment.
                        navHostController.navigate(navigate.page2.route + "/s" + list[index].sub_category_id + "/" + index + "/" + "1" + "/" + Uri.encode(list[index].sub_category_name))
                    },
                backgroundColor = if (isDark) Color.DarkGray else Color.White
            ) {
                Text(
                    text = list[index].sub_category_name,
                    color = if (isDark) Color.White else Color.Black,
                    modifier = Modifier.padding(10.dp)
                )
            }
        }
    }
}
