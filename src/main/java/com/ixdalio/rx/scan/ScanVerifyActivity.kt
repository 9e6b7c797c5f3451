/*
 * Verifies a scanned token with the server and, on success, passes it to FaceKit.scanVerify and
 * closes the screen; otherwise it shows the server's message or the error text. openActivity puts
 * the token into an Intent extra, and onCreate reads it back. onCreate then binds the result
 * LiveData to the text view and launches a background coroutine that posts its outcome to result.
 * Tapping the text closes the screen, and onDestroy cancels the coroutine.
 */
package com.ixdalio.rx.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixdalio.qx.databinding.ActivityScanVerifyBinding
import com.ixdalio.rx.face.FaceKit
import com.ixdalio.rx.network.scan.ApiScan
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScanVerifyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScanVerifyBinding
    /**
     * Holds the status text shown on screen. The coroutine runs off the main thread, so it updates
     * this with postValue, and the observer in onCreate copies each value into the text view.
     */
    val result = MutableLiveData<String>("正在验证")

    private var verifyJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty token, which is still sent to the server.
        val token = intent.getStringExtra(KEY_TOKEN) ?: ""

        result.observe(this, Observer {
            binding.scanVerifyResult.text = it
        })
        binding.scanVerifyResult.setOnClickListener { finish() }

        verifyJob = GlobalScope.launch {
            // verify the token, then hand it over to FaceKit
            try {
                val scanVerifyToken = ApiScan.scanVerifyToken(token)
                // Only status 0 counts as success. Any other status shows the message followed by
                // the code, e.g. status 3 renders as "message(3)" plus the tap-to-return hint.
                if (scanVerifyToken.status == 0){
                    FaceKit.scanVerify(this@ScanVerifyActivity, token)
                    finish()
                }else{
                    result.postValue("${scanVerifyToken.message}(${scanVerifyToken.status})\n\n点击屏幕返回")
                }
            } catch (e: Exception) {
                result.postValue("扫码服务暂时不可用，点击屏幕返回\n${e.localizedMessage}")
            }
        }
    }

    override fun onDestroy() {
        // Cancels the verification coroutine launched in onCreate.
        verifyJob?.cancel()
        verifyJob = null
        super.onDestroy()
    }

    companion object {
        /**
         * Extra key written by openActivity and read back in onCreate.
         */
        private const val KEY_TOKEN = "KEY_TOKEN"
        fun openActivity(context: Context, token: String) {
            val intent = Intent(context, ScanVerifyActivity::class.java).apply {
                putExtra(KEY_TOKEN, token)
            }
            context.startActivity(intent)
        }
    }
}
