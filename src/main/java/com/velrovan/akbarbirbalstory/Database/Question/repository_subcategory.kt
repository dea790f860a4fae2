package com.velrovan.akbarbirbalstory.Database.Question

class repository_subcategory(private val dao: dao_subcategory) {

    fun insert(subcategory: subcategory_table) {
        dao.insert_subcat(subcategory)
    }

    fun display(sub_category_id: String): List<subcategory_table> {
        return dao.display_subcategory(sub_category_id)
    }

    fun subcategoryishere(subcatid: String): Boolean {
        return dao.subcatishere(subcatid)
    }
}
