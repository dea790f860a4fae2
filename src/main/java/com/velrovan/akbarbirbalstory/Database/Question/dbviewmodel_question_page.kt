/*
 * AndroidViewModel over the question table: init takes the question DAO from the database
 * singleton and wraps it in a repository_question. Every method then passes its arguments straight
 * to the matching repobj call. Results come back as plain lists and Booleans rather than
 * observable data, so callers get them at the moment of the call.
 */
package com.velrovan.akbarbirbalstory.Database.Question

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.akbarbirbalstory.Database.database

class dbviewmodel_question_page(application: Application) : AndroidViewModel(application) {


    var repobj: repository_question

    /**
     * repobj is set here before any method can run, which is why the non-null var needs no initial
     * value.
     */
    init {
        val dao =
            database.getinstance(application).dao_function_question_page()
        repobj =
            repository_question(dao)
    }

    fun insert(question: questionpage) {
        repobj.insert(question)
    }


    fun Display(): List<questionpage> {
        return repobj.Display()
    }

    fun categoryIdIsHere(categoryId:String):Boolean{
        return repobj.categoryIdIsHere(categoryId)
    }


    fun displayquestionbyid(categoryId: String): List<questionpage> {
        return repobj.displayquestionbyid(categoryId)
    }

    fun update(question: questionpage) {
        return repobj.update(question)
    }

    fun get_questionid(questionId: String): List<questionpage> {
        return repobj.get_questionid(questionId)

    }


    fun getFavoriteStatus(questionId: String): Boolean {
        return repobj.getFavoriteStatus(questionId)
    }

    fun getMarkasReadStatus(questionId: String): Boolean {
        return repobj.getMarkasReadStatus(questionId)
    }

    /**
     * All five parameters are Strings, so swapping two still compiles; keep this order through to
     * the repository.
     */
    fun get_update_question(
        questionId: String, questionName: String, questionImage: String,
        questionDescription: String, questionShotDescription: String
    ) {
        repobj.get_update_question(
            questionId,
            questionName,
            questionImage,
            questionDescription,
            questionShotDescription
        )
    }

    /**
     * Flag first, then questionId; get_markasread_update uses the same order.
     */
    fun get_favorite_update(favorite: Boolean, questionId: String) {
        repobj.get_favorite_update(favorite, questionId)
    }

    fun get_markasread_update(markasread: Boolean, questionId: String) {
        repobj.get_markasread_update(markasread, questionId)
    }

    fun selectfavorite(): List<questionpage> {
        return repobj.selectfavorite()
    }

    fun selectmarkasread(): List<questionpage> {
        return repobj.selectmarkasread()
    }

    fun checkfav(questionId: String): Boolean {
        return repobj.checkfav(questionId)
    }

}
