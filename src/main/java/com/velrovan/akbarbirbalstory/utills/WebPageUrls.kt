/*
 * Builds page addresses by appending a path to Apiservices.baseUrl. These joins only form proper
 * paths if baseUrl ends with a slash.
 */
package com.velrovan.akbarbirbalstory.utills

import com.velrovan.akbarbirbalstory.API.Apiservices

/**
 * Addresses of the web pages served by the content server.
 */
class WebPageUrls {
    /**
     * The feedback form; the caller appends the device id and further &-parameters.
     */
    fun feedback(): String {
        return Apiservices.baseUrl + "feedback?device_id="
    }

    fun privacypolicyUrl(): String {
        return Apiservices.baseUrl + "privacy-policy"
    }
}
