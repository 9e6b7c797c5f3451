/*
 * Loads the link from the Url extra into a JavaScript-enabled WebView and puts the page's title on
 * the toolbar once the page finishes. Both buttons go through save, which renders what the WebView
 * currently draws, at the view's own size. The result is either a bitmap compressed as PNG or a
 * single PDF page. The file is named by the current time and written under DirUtils.appFileDir, or
 * under filesDir when that is null, and a toast reports the path or the failure.
 */
package com.ixdalio.rx.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixdalio.qx.databinding.ActivityCertificationBinding
import com.ixdalio.rx.utils.DirUtils
import com.ixdalio.rx.utils.ToastUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Shows a certificate page (extra "Url", a certPreview link) and saves what it shows as a PNG
 * picture or a one-page PDF in the app's file folder.
 */
class CertificationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCertificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.certificatePrintingAppbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.certificatePrintingAppbar.setNavigationOnClickListener { finish() }
        binding.certificationWebView.settings.javaScriptEnabled = true
        binding.certificationWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.certificatePrintingAppbar.title = view.title
            }
        }
        // Without the extra, an empty string is passed to loadUrl.
        binding.certificationWebView.loadUrl(intent.getStringExtra(URL) ?: "")
        binding.saveImage.setOnClickListener { save("png") }
        binding.savePdf.setOnClickListener { save("pdf") }
    }

    /**
     * Any kind other than "png" produces a PDF, and kind also becomes the file extension.
     */
    private fun save(kind: String) {
        val view = binding.certificationWebView
        // Before layout the view measures 0, and Bitmap.createBitmap rejects a zero size, so
        // nothing is written until the view has been laid out.
        if (view.width == 0 || view.height == 0) {
            ToastUtils.showToast(this, "证书尚未加载完成")
            return
        }
        val dir = DirUtils.appFileDir ?: filesDir
        dir.mkdirs()
        // The millisecond timestamp gives each save its own name, so earlier certificates are
        // kept.
        val file = File(dir, "certificate_${System.currentTimeMillis()}.$kind")
        try {
            // use closes the stream even when drawing or compressing throws.
            FileOutputStream(file).use { out ->
                if (kind == "png") {
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                } else {
                    val document = PdfDocument()
                    try {
                        // The page is measured in PDF points, one for each pixel of the view, so a
                        // 1080×1600 view gives a 1080×1600-point page numbered 1.
                        val page = document.startPage(PdfDocument.PageInfo.Builder(view.width, view.height, 1).create())
                        view.draw(page.canvas)
                        document.finishPage(page)
                        document.writeTo(out)
                    } finally {
                        document.close()
                    }
                }
            }
            ToastUtils.showToast(this, "已保存到 ${file.absolutePath}")
        } catch (e: Exception) {
            ToastUtils.showToast(this, "保存失败")
        }
    }

    companion object {
        const val URL = "Url"
    }
}
