package com.ixdalio.rx.face

/**
 * Which request BdFaceLivenessActivity sends the captured face to: None sends nothing, Add enrols
 * the face, Verify checks it at login, RealNameAuth checks it against the name and ID number,
 * ScanVerify confirms a scanned token, VideoPlayingVerify checks the learner while a course plays.
 */
enum class FaceVerifyApiType {
    None, Add, Verify, RealNameAuth, ScanVerify, VideoPlayingVerify
}
