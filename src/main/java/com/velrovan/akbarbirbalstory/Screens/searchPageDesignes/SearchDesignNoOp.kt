package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

// Click handler that does nothing
private object SearchDesignNoOp : () -> Unit {
    /**
     * Empty body: calling it changes no state and shows nothing.
     */
    override fun invoke() {
    }
}
