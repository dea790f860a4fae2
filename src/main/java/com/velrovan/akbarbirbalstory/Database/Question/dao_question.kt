/*
 * Room DAO for the questionpage table, whose queries look rows up by questionid or
 * questionCategoryid. Every method is blocking and returns plain lists or Booleans on whatever
 * thread calls it. Besides its text content, each row carries favorite, markasread and
 * notificationupdate flags, each with its own setter and list query.
 */
package com.velrovan.akbarbirbalstory.Database.Question

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface dao_question {

    @Insert
    fun insert_question(question: questionpage)

    @Query("SELECT * FROM questionpage")
    fun Display(): List<questionpage>

    /**
     * EXISTS yields 1 or 0, so this is true when at least one question has the category.
     */
    @Query("SELECT EXISTS(SELECT * FROM questionpage WHERE questionCategoryid= :categoryId)")
    fun categoryIdIsHere(categoryId:String):Boolean

    @Query("SELECT * FROM questionpage WHERE questionCategoryid= :categoryId")
    fun dispaly_Questionsby_Id(categoryId: String): List<questionpage>

    @Update
    fun update(question: questionpage)

    @Query("SELECT * FROM questionpage WHERE questionid = :questionId")
    fun get_question_id(questionId: String): List<questionpage>


    /**
     * Only the four text columns change; favorite, markasread and notificationupdate keep their
     * values.
     */
    @Query("UPDATE questionpage SET questionname = :questionname , questionimage = :questionImage , questionDescription= :questionDescription, questionShortDescription= :questionShotDescription  WHERE questionid = :questionId ")
    fun update_question(questionId: String, questionname: String, questionImage: String, questionDescription: String, questionShotDescription: String
    )

    @Query("SELECT favorite FROM questionpage WHERE questionid = :questionId")
    fun getFavoriteStatus(questionId: String): Boolean

    @Query(" SELECT markasread  FROM questionpage WHERE questionid = :questionId")
    fun getMarkasReadStatus(questionId: String): Boolean

    @Query("UPDATE questionpage SET favorite = :favorite  WHERE questionid = :questionId ")
    fun update_favorite(favorite: Boolean, questionId: String)


    @Query("UPDATE questionpage SET markasread = :markasread  WHERE questionid = :questionId ")
    fun update_markasread(markasread: Boolean, questionId: String)


    /**
     * Room stores Booleans as 1 or 0; called with no argument this lists the favorites.
     */
    @Query("SELECT * FROM questionpage WHERE favorite = :favorite ")
    fun selectedfavorite(favorite: Boolean = true): List<questionpage>

    @Query("SELECT * FROM questionpage WHERE markasread = :markasread ")
    fun selectmarkasread(markasread: Boolean = true): List<questionpage>

    /**
     * Unlike getFavoriteStatus, EXISTS still gives one row, false, when no question has this id.
     */
    @Query("SELECT EXISTS(SELECT * FROM questionpage WHERE questionid= :questionId and favorite = 1 )")
    fun checkfav(questionId: String):Boolean


    /**
     * Sets the flag on every row whose questionid matches.
     */
    @Query("UPDATE questionpage SET notificationupdate = :notificationfilled  WHERE questionid = :id ")
    fun notificationupdate(notificationfilled: Boolean, id: String)

    @Query("SELECT * FROM questionpage WHERE notificationupdate = :notificationfilled ")
    fun checknotificationupdate(notificationfilled: Boolean = true): List<questionpage>

    /**
     * Same query as get_question_id.
     */
    @Query("SELECT * FROM questionpage WHERE questionid = :id ")
    fun getrandamid(id: String): List<questionpage>
}
