/*
 * Passes sub-category inserts, listings for one parent category, and existence checks by category
 * id straight to dao_subcategory.
 */
package com.velrovan.akbarbirbalstory.Database.Question

class repository_subcategory(private val dao: dao_subcategory) {

    fun insert(subcategory: subcategory_table) {
        dao.insert_subcat(subcategory)
    }

    fun display(categoryId: String): List<subcategory_table> {
        return dao.display_subcategory(categoryId)
    }

    fun subcategoryishere(categoryId: String): Boolean {
        return dao.subcatishere(categoryId)
    }
}
