package com.melmetix.engagementsdk.chat.data.remote

/** class about the ImageResourceItems*/
data class ImageResource(val id:String,val image_url:String)
