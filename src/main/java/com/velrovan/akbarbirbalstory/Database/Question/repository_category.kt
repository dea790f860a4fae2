/*
 * Passes category inserts and reads straight to dao_category, adding no caching or threading of
 * its own.
 */
package com.velrovan.akbarbirbalstory.Database.Question

class repository_category(private val dao: dao_category) {

    fun insert(category: category_table) {
        dao.insert_category(category)
    }

    fun display(): List<category_table> {
        return dao.display_category()
    }
}
