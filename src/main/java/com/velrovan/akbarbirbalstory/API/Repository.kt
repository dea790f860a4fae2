/*
 * Gives the app one method per server endpoint, each passing its arguments to the matching
 * apiService call and returning the Retrofit Call without running it. No request is sent here; the
 * caller must execute or enqueue the returned Call. Every method returns null if apiInterface is
 * null, because of the safe call.
 */
package com.velrovan.akbarbirbalstory.API

import com.velrovan.akbarbirbalstory.DataClass.Category.update_category
import com.velrovan.akbarbirbalstory.DataClass.NewCategory.categories
import com.velrovan.akbarbirbalstory.DataClass.NewQuestionV2.NewQuestionV2
import com.velrovan.akbarbirbalstory.DataClass.Newquestion.questions
import com.velrovan.akbarbirbalstory.DataClass.QuestionidByCatId.questionidbycatid
import com.velrovan.akbarbirbalstory.DataClass.Trendingwords.trendingwords
import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestion.updatedquestions
import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestionList.update_question_list
import com.velrovan.akbarbirbalstory.DataClass.newsubcat.subcat
import com.velrovan.akbarbirbalstory.DataClass.search.search

import retrofit2.Call

class Repository {
    /**
     * Created when the Repository is built, so each view model that makes its own Repository calls
     * create() again.
     */
    private val apiInterface = Apiservices.create()

    fun getcategory(app_id: String): Call<categories>? {
        return apiInterface?.fetchcategories(app_id)
    }
    /**
     * The category_id is posted to the sub_category_list endpoint through gets_catid.
     */
    fun getSub_categorie(category_id : String) : Call<subcat>?{
        return apiInterface?.gets_catid(category_id)
    }
    fun get_question(sub_category_id : String) : Call<questions>?{
        return apiInterface?.gets_question(sub_category_id)
    }
    /**
     * Returns the full question detail, parsed into NewQuestionV2, for one question_id.
     */
    fun get_answer(question_id: String) : Call<NewQuestionV2>?{
        return apiInterface?.gets_answer(question_id)
    }
    fun search(search : String , app_id: String) : Call<search>?{
        return apiInterface?.gets_search(search,app_id)
    }
    fun questiobycatid(question_category_id: String) : Call<questionidbycatid>?{
        return apiInterface?.get_question_by_catid(question_category_id)
    }
    fun trendingwords(app_id: String) : Call<trendingwords>?{
        return apiInterface?.get_trending_words(app_id)
    }
    /**
     * Both values go as form fields of one POST, and question_version is sent unchanged as a
     * string.
     */
    fun update_question(question_id : String, question_version : String) : Call<updatedquestions>?{
        return apiInterface?.get_update_question(question_id , question_version)
    }
    fun update_category(app_id : String , category_id: String) : Call<update_category>?{
        return apiInterface?.update_category(app_id, category_id)
    }
    /**
     * Returns the same subcat type as getSub_categorie, so both responses are parsed into one
     * model.
     */
    fun update_subcategory(app_id: String , sub_category_id: String) : Call<subcat>?{
        return apiInterface?.update_subcategory(app_id, sub_category_id)
    }
    fun update_question_list(app_id : String , question_id: String) : Call<update_question_list>?{
        return apiInterface?.update_question_list(app_id , question_id )
    }
}
