/*
 * Declares the server's endpoints for Retrofit as form-encoded POST requests. Each method names a
 * path under api/, sends its parameters as form fields, and returns a Call whose response body is
 * parsed into the given data class. Repository wraps these methods, and the view models reach them
 * only through Repository.
 */
package com.velrovan.akbarbirbalstory.API

import com.velrovan.akbarbirbalstory.DataClass.QuestionidByCatId.questionidbycatid
import com.velrovan.akbarbirbalstory.DataClass.Trendingwords.trendingwords
import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestion.updatedquestions
import com.velrovan.akbarbirbalstory.DataClass.UpdateQuestionList.update_question_list
import com.velrovan.akbarbirbalstory.DataClass.search.search

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface apiService {
    @FormUrlEncoded
    @POST("api/category_list_by_app_id")
    fun fetchcategories(@Field("app_id")app_id : String?): retrofit2.Call<com.velrovan.akbarbirbalstory.DataClass.NewCategory.categories>
    /**
     * Sends package_name and app_type, and parses the reply into the adsManager model from another
     * package, so changes there affect parsing here.
     */
    @FormUrlEncoded
    @POST("api/get_ads_list_by_package_name")
    fun getAds(@Field("package_name")package_name : String? , @Field("app_type")app_type : String?): retrofit2.Call<com.velrovan.gnbbible.model.adsManager>
    @FormUrlEncoded
    @POST("api/sub_category_list")
    fun gets_catid(@Field("category_id") category_id : String?) : retrofit2.Call<com.velrovan.akbarbirbalstory.DataClass.newsubcat.subcat>
    @FormUrlEncoded
    @POST("api/question_list_by_sub_category_id")
    fun gets_question(@Field("sub_category_id") sub_category_id : String?) : retrofit2.Call<com.velrovan.akbarbirbalstory.DataClass.Newquestion.questions>
    @FormUrlEncoded
    @POST("api/question_detail")
    fun gets_answer(@Field("question_id") question_id: String?) : retrofit2.Call<com.velrovan.akbarbirbalstory.DataClass.NewQuestionV2.NewQuestionV2>
    @FormUrlEncoded
    @POST("api/question_search")
    fun gets_search(@Field("search") search : String? , @Field("app_id")app_id: String?) : retrofit2.Call<search>
    @FormUrlEncoded
    @POST("api/question_list_by_category_id")
    fun get_question_by_catid(@Field("question_category_id")question_category_id : String?) : retrofit2.Call<questionidbycatid>
    @FormUrlEncoded
    @POST("api/trending_words")
    fun get_trending_words(@Field("app_id")app_id : String?) : retrofit2.Call<trendingwords>
    /**
     * question_version is sent as a string field beside question_id.
     */
    @FormUrlEncoded
    @POST("api/updated_questions")
    fun get_update_question(@Field("question_id")question_id : String? , @Field("question_version")question_version: String?) : retrofit2.Call<updatedquestions>
    /**
     * The last_fetched_ paths for category, sub category and question each take app_id plus one
     * id.
     */
    @FormUrlEncoded
    @POST("api/last_fetched_category")
    fun update_category(@Field("app_id")app_id : String? , @Field("category_id")category_id: String?) : retrofit2.Call<com.velrovan.akbarbirbalstory.DataClass.Category.update_category>
    /**
     * The response is parsed into subcat, the same type as the sub_category_list response.
     */
    @FormUrlEncoded
    @POST("api/last_fetched_sub_category")
    fun update_subcategory(@Field("app_id")app_id : String? , @Field("sub_category_id")sub_category_id: String?) : retrofit2.Call<com.velrovan.akbarbirbalstory.DataClass.newsubcat.subcat>
    @FormUrlEncoded
    @POST("api/last_fetched_question")
    fun update_question_list(@Field("app_id")app_id : String? , @Field("question_id")question_id: String?) : retrofit2.Call<update_question_list>

}
