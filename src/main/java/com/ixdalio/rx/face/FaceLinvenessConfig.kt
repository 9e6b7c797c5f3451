/*
 * Prepares the global face SDK settings and then starts BdFaceLivenessActivity for a result with
 * the given request data. setFaceConfig reads the FaceSDKManager singleton's config, rebuilds the
 * action list, sets the thresholds and writes the config back. That config is process-wide, so
 * each faceQueryAndStartActivity call overwrites what any earlier instance set. The action list is
 * rebuilt to hold just the Eye action on each call.
 */
package com.ixdalio.rx.face

import android.app.Activity
import android.content.Intent

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum

import java.util.Random

class FaceLinvenessConfig {
    /**
     * initLivenessList clears this list before every use, so entries added from outside never
     * reach the SDK.
     */
    var livenessList: ArrayList<LivenessTypeEnum> = ArrayList()

    /**
     * Only read in setFaceConfig, so a change takes effect on the next faceQueryAndStartActivity
     * call.
     */
    var isLivenessRandom = true

    private fun initLivenessList() {
        livenessList.clear()
        livenessList.add(LivenessTypeEnum.Eye)
    }

    private fun getRandomActions(n: Int): List<LivenessTypeEnum> {
        initLivenessList()
        val ret: MutableList<LivenessTypeEnum> = java.util.ArrayList()
        val rnd = Random()
        val list = BooleanArray(7)
        for (i in 0 until n) {
            var index: Int
            do {
                index = rnd.nextInt(7)
            } while (list[index])
            list[index] = true
            ret.add(livenessList[index])
        }
        return ret
    }

    private fun setFaceConfig() {
        initLivenessList()
        // The singleton's config is changed and stored back at the end, which makes these values
        // global and not tied to this instance.
        val config = FaceSDKManager.getInstance().faceConfig

        config.livenessTypeList = livenessList

        // true: 根据用户传入的动作列表，进行随机动作活体检测
        // false： 根据用户传入的动作列表，进行顺序动作活体检测
        config.isLivenessRandom = isLivenessRandom

        // 模糊度阈值
        config.blurnessValue = 0.5f
        // 光照阈值
        config.brightnessValue = 40f
        // 裁剪人脸大小
        config.cropFaceValue = 200
        // 人脸yaw,pitch,row 角度阀值
        config.headPitchValue = 10
        config.headRollValue = 10
        config.headYawValue = 10
        // 活体动作数量
        config.livenessRandomCount = 1
        // 非正脸阀值
        config.notFaceValue = 0.6f
        // 遮挡阀值
        config.occlusionValue = 0.5f
        // 是否进行质量检测
        config.isCheckFaceQuality = false
        // SDK初始化时的线程数
        config.faceDecodeNumberOfThreads = 2
        FaceSDKManager.getInstance().faceConfig = config
    }

    fun faceQueryAndStartActivity(
        activity: Activity,
        requestData: FaceRequestData,
        requestCode: Int = FACE_LIVENESS_REQUEST_CODE
    ) {
        // Settings are applied before the activity starts so that the launched screen runs with
        // them.
        setFaceConfig()
        val intent = Intent(activity, BdFaceLivenessActivity::class.java)
        intent.putExtra(FaceKit.FACE_REQUEST_DATA, requestData)
        activity.startActivityForResult(intent, requestCode)
    }


    companion object {
        /**
         * Default code that callers match in onActivityResult to pick out the liveness result.
         */
        const val FACE_LIVENESS_REQUEST_CODE = 123
    }
}
