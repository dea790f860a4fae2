package com.velrovan.akbarbirbalstory.Screens

// Define a fixed "dummy" lambda at the file level
val noOpAction: () -> Unit = {}
