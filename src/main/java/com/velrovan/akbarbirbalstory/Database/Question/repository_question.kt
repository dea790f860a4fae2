/*
 * Forwards each story read and write one-to-one to dao_question, adding no caching, threading or
 * checks. Each call therefore runs on the caller's thread and follows the DAO's own query rules.
 */
package com.velrovan.akbarbirbalstory.Database.Question

class repository_question(private val dao: dao_question) {

    fun insert(question: questionpage) {
        dao.insert_question(question)
    }

    fun Display(): List<questionpage> {
        return dao.Display()
    }

    fun categoryIdIsHere(categoryId: String): Boolean {
        return dao.categoryIdIsHere(categoryId)
    }

    fun displayquestionbyid(categoryId: String): List<questionpage> {
        return dao.dispaly_Questionsby_Id(categoryId)
    }

    fun update(question: questionpage) {
        dao.update(question)
    }

    /**
     * The result is a list rather than a single row, so callers must handle an empty or multi-row
     * result.
     */
    fun get_questionid(questionId: String): List<questionpage> {
        return dao.get_question_id(questionId)
    }

    fun getFavoriteStatus(questionId: String): Boolean {
        return dao.getFavoriteStatus(questionId)
    }

    fun getMarkasReadStatus(questionId: String): Boolean {
        return dao.getMarkasReadStatus(questionId)
    }

    /**
     * Only the server id and the four text fields are passed, so the flag and timestamp columns
     * are not among the values sent.
     */
    fun get_update_question(
        questionId: String, questionName: String, questionImage: String,
        questionDescription: String, questionShotDescription: String
    ) {
        dao.update_question(questionId, questionName, questionImage, questionDescription, questionShotDescription)
    }

    /**
     * The new flag comes first and the server question id second, the same order the DAO takes
     * them.
     */
    fun get_favorite_update(favorite: Boolean, questionId: String) {
        dao.update_favorite(favorite, questionId)
    }

    fun get_markasread_update(markasread: Boolean, questionId: String) {
        dao.update_markasread(markasread, questionId)
    }

    fun selectfavorite(): List<questionpage> {
        return dao.selectedfavorite()
    }

    fun selectmarkasread(): List<questionpage> {
        return dao.selectmarkasread()
    }

    /**
     * The answer comes from dao_question.checkfav alone; nothing here adds to it.
     */
    fun checkfav(questionId: String): Boolean {
        return dao.checkfav(questionId)
    }
}
