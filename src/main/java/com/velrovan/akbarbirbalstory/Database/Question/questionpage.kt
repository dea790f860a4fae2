package com.velrovan.akbarbirbalstory.Database.Question

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One story. Room fills in id when it is inserted as 0; questionId is the server's id.
 */
@Entity
data class questionpage(

    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var questionId: String,
    var questionName: String,
    var questionImage: String,
    var questionDescription: String,
    var questionShotDescription: String,
    var favorite: Boolean,
    var markasread: Boolean,
    var favoriteCreatedat: Long,
    var markasreadCreatedat: Long,
    var questionCreatedat: Long,
    var notificationFilled: Boolean,
    var history: Boolean,
    var historyCreatedat: Long,
    var subcatid: String,
    var questionVersion: String
)
