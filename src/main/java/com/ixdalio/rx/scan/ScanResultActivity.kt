/*
 * Displays the text of a scan result under a toolbar whose up arrow closes the screen; the text
 * arrives in the ARG_SHOW_TEXT extra that ScanManager sets.
 */
package com.ixdalio.rx.scan

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.databinding.ActivityScanResultBinding

class ScanResultActivity : AppCompatActivity() {
    companion object {
        const val ARG_SHOW_TEXT = "ARG_SHOW_TEXT"
    }

    private lateinit var binding: ActivityScanResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtil.setGradientColor(this, binding.toolbar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra shows an empty text view instead of failing.
        val message = intent.getStringExtra(ARG_SHOW_TEXT) ?: ""
        binding.scanResultText.text = message
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow finishes the activity, and other items go to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
