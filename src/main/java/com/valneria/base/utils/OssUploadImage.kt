package com.valneria.base.utils

/** Image upload. This backend takes a listing's local image paths as they are: there is no upload client to set up. */
class OssUploadImage {
    fun initOss() {}
}
