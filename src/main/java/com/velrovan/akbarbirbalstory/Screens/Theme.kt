package com.velrovan.akbarbirbalstory.Screens

/**
 * Equality and hash cover all three fields; mutating one changes both.
 */
data class theme(var Top_col : String,var Bottom_col:String ,var content:String)
