/*
 * Collects a real name and ID number and runs a face-based real-name check through FaceKit. Two
 * TextWatchers copy the trimmed field text into name and id on every change. The next button
 * validates those fields, then picks a path by the uploadIdCard intent flag. One path launches
 * UploadIdCardActivity and continues to face collection when it returns code 0x0011 with "upload"
 * set; the other goes straight to face collection. A successful FaceKit callback shows a toast,
 * sets result 0x0011 and finishes.
 */
package com.ixdalio.rx.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.app.base.inter.utils.BarUtils
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityRealNameAuthBinding
import com.ixdalio.rx.face.FaceKit

class RealNameAuthActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRealNameAuthBinding

    /**
     * Registered in onCreate; while it is still null, goToUploadIdCard does nothing.
     */
    private var uploadIdCardActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * onCreate overwrites this from the "uploadIdCard" extra, which defaults to false, so the
     * initial true is never seen by the click path.
     */
    private var uploadIdCard = true;

    /**
     * The watchers keep these in sync. Validation and FaceKit read these trimmed copies, not the
     * EditText contents.
     */
    private var name = ""
    private var id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRealNameAuthBinding.inflate(layoutInflater)

        setContentView(binding.root)

        StatusBarUtil.setDarkMode(this@RealNameAuthActivity)
        if(BarUtils.getInstance().isNotGestureNav(this)){
            window.navigationBarColor = ContextCompat.getColor(this, com.ixdalio.rx.base.R.color.white)
        }

        binding.realNameAutoAppbar.setNavigationOnClickListener {
            finish()
        }

        // The watchers are attached before the prefill below, so setText on the prefilled fields
        // also fills name and id.
        initRealNameWatcher()

        initIdWatcher()

        binding.realNameNextButton.setOnClickListener {

            goToFacePick()
        }

        val realName = intent.getStringExtra("realName")
        val idCard = intent.getStringExtra("idCard")
        uploadIdCard = intent.getBooleanExtra("uploadIdCard", false)

        // prefill the fields when both name and id card are passed in
        if(!realName.isNullOrEmpty() && !idCard.isNullOrEmpty()) {
            binding.realName.setText(realName)
            binding.realNameId.setText(idCard)
            binding.realNameAutoFillHit.visibility = View.VISIBLE
        }

        uploadIdCardActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 0x0011) {
                    result.data?.apply {
                        val next = getBooleanExtra("upload", false)
                        if (next) {
                            goToFaceCollection()
                        }
                    }
                }
            }
    }

    private fun initRealNameWatcher() {
        binding.realName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                name = s.toString().trim()
            }
        })
    }

    private fun initIdWatcher() {
        binding.realNameId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                id = s.toString().trim()
            }
        })
    }

    private fun goToUploadIdCard() {
        uploadIdCardActivityResultLauncher?.run {
            val intent = Intent(this@RealNameAuthActivity, UploadIdCardActivity::class.java).apply {
                putExtra("realName", name)
                putExtra("idCard", id)
                putExtra("from", this@RealNameAuthActivity::class.simpleName)
            }
            launch(intent)
        }
    }

    private fun goToFaceCollection(){
        // The callback's Boolean decides the outcome: on true the activity reports 0x0011 to its
        // caller and closes, and on false nothing happens and the form stays open.
        FaceKit.realNameAuth(this@RealNameAuthActivity, name, id){
            if(it){
                Toast.makeText(this@RealNameAuthActivity, getText(R.string.auth_success), Toast.LENGTH_SHORT).show()
                setResult(0x0011)
                finish()
            }
        }
    }

    private fun checkUploadIdCard() {
        if(uploadIdCard){
            goToUploadIdCard()
        }
        else{
            goToFaceCollection()
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty name,
     * empty id, then an id under 18 characters. For example, "1234" fails the length check, while
     * any id of 18 or more characters passes on to checkUploadIdCard.
     */
    private fun goToFacePick(){
        if(name.isEmpty() || name == ""){
            Toast.makeText(this@RealNameAuthActivity, getText(R.string.please_fill_name), Toast.LENGTH_SHORT).show()
            return
        }

        if(id.isEmpty() || id == ""){
            Toast.makeText(this@RealNameAuthActivity, getText(R.string.please_fill_id), Toast.LENGTH_SHORT).show()
            return
        }

        if(id.length < 18){
            Toast.makeText(this@RealNameAuthActivity, getText(R.string.please_input_right_id_card), Toast.LENGTH_SHORT).show()
            return
        }

        Log.d(RealNameAuthActivity::class.java.simpleName, "name and id filled")
        checkUploadIdCard();
    }
}
