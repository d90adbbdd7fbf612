/*
 * Serializable holder for one media item's details and local file path; every field except id
 * starts empty rather than null.
 */
package com.belnovia.insaver.instadownloader.models

import java.io.Serializable

class DataModel: Serializable{
    var id: Int? = null
    var message: String = ""
    var video_id: String = ""
    var thumbnail: String = ""
    var videourl: String = ""
    var batchpost: ArrayList<String> = arrayListOf()
    var video_name: String = ""
    var video_share_text: String = ""
    /**
     * Compared with the video string resource in getMimeType to choose a video or image MIME type.
     */
    var media_type: String = ""
    var caption: String = ""
    var username: String = ""
    var status: String = ""
    var filePath: String = ""

}
