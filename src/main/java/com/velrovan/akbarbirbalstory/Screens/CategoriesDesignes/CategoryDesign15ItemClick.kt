/*
 * Turns a tap on one category row into navigation. On invoke it reads the row at index from
 * display(), and index must be in range. It then picks the screen by the sub-category flag.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate

class CategoryDesign15ItemClick(
    private val localdbCatogory: dbviewmodel_category,
    private val index: Int,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Categories with sub categories open page1, the rest open page2
        if (localdbCatogory.display()[index].is_sub_category_avalilable == "1") {
            // The route has four path segments: id, index, flag and name. Uri.encode turns "Wit &
            // Wisdom" into "Wit%20%26%20Wisdom", so a space or slash in the name cannot break the
            // path.
            navHostController.navigate(
                navigate.page1.route + "/"
                        + localdbCatogory.display()[index].categoryId + "/"
                        + index + "/"
                        + localdbCatogory.display()[index].is_sub_category_avalilable + "/"
                        + Uri.encode(localdbCatogory.display()[index].categoryName)
            )
        } else {
            // Any flag other than the string "1", including "0" or an empty value, lands here.
            navHostController.navigate(
                navigate.page2.route + "/"
                        + localdbCatogory.display()[index].categoryId + "/"
                        + index + "/"
                        + localdbCatogory.display()[index].is_sub_category_avalilable + "/"
                        + Uri.encode(localdbCatogory.display()[index].categoryName)
            )
        }
    }

}
