package com.ixdalio.rx.network.course

import com.ixdalio.rx.network.BaseResp

/**
 * The answer to a course file upload: the stored file under "url" (read by
 * CourseUploadUFileModelJsonAdapter).
 */
class CourseUploadUFileModel(val file: UFile) : BaseResp()
