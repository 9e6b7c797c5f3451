/*
 * Shows a document from a local path or an http URL in the X5ReaderView held by the binding.
 * openFile stores the path and calls show, which reaches getFilePathAndShowFile through the
 * listener set in onViewCreated. Local files go straight to displayFile, while URLs go through
 * downLoadFromNet, whose Handler message codes drive the status TextView: -1 is failure, 100
 * carries a finished file path in its data, and any other value is a percentage. The status text
 * is hidden when displayFile returns "0" and otherwise shows the string it returns.
 */
package com.ixdalio.rx.x5.reader

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixdalio.rx.x5.X5
import com.ixdalio.rx.x5.databinding.FragmentBinding
import com.ixdalio.rx.x5.log.TLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class X5ReaderFragment : Fragment() {
    private lateinit var binding: FragmentBinding
    private val TAG: String = "X5ReaderFragment"

    /**
     * Holds the last non-empty path given to openFile, so a later call with an empty path shows
     * the previous document again; while it is null, show does nothing visible.
     */
    private var filePath: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reader.setOnGetFilePathListener(object : X5ReaderView.OnGetFilePathListener {
            override fun onGetFilePath(mX5ReaderView: X5ReaderView) {
                getFilePathAndShowFile(mX5ReaderView)
            }
        })
    }

    /**
     * Must be called after onCreateView has set binding, or the lateinit access throws.
     */
    fun openFile(path: String) {
        if (!TextUtils.isEmpty(path)) {
            TLog.d(TAG, "文件path:$path")
            filePath = path
        }
        binding.reader.show()
    }

    private fun getFilePathAndShowFile(mX5ReaderView: X5ReaderView) {
        filePath?.let {
            if (it.startsWith("http", true)) {
                downLoadFromNet(it, mX5ReaderView)
            } else {
                var re = mX5ReaderView.displayFile(File(it))
                if ("0" == re) {
                    binding.tv.visibility = View.GONE
                } else {
                    binding.tv.visibility = View.VISIBLE
                    binding.tv.text = re
                }
            }
        }
    }

    private fun downLoadFromNet(url: String, mX5ReaderView: X5ReaderView) {
        // The no-argument Handler binds to the Looper of the calling thread, so messages sent from
        // the download thread below are handled there, where the views are updated.
        val handler: Handler = Handler { msg ->
            binding.tv.visibility = View.VISIBLE
            when (msg.what) {
                -1 -> binding.tv.text = "文档加载失败,请稍后再试"
                100 -> {
                    binding.tv.visibility = View.GONE
                    val data = msg.data
                    if (!TextUtils.isEmpty(data.getString(X5.TMEP_FILE_PATH))) {
                        val re = mX5ReaderView.displayFile(
                            File(data.getString(X5.TMEP_FILE_PATH))
                        )
                        if ("0" == re) {
                            binding.tv.visibility = View.GONE
                        } else {
                            binding.tv.visibility = View.VISIBLE
                            binding.tv.text = re
                        }
                    }
                }
                else -> binding.tv.text = "正在加载${msg.what}%"
            }
            true
        }
        // Sending 0 first shows "正在加载0%" at once; if nothing is cached and X5.listener is null,
        // that text stays.
        var message = handler.obtainMessage()
        message.what = 0
        handler.sendMessage(message)

        //检查本地缓存
        val cacheFile = X5.getCacheFile(url)
        // A cached copy skips the download and is shown through the same 100 message as a fresh
        // one.
        if (null != cacheFile) {
            message = handler.obtainMessage()
            message.what = 100
            val bundle = Bundle()
            bundle.putString(X5.TMEP_FILE_PATH, cacheFile.absolutePath)
            message.data = bundle
            handler.sendMessage(message)
            return
        }
        //进行文档下载
        X5.listener?.let {
            it.doDownload(url, object : X5.OnSteamListener {
                override fun success(inputStream: InputStream, length: Long) {
                    // The stream is copied on a new thread, and every result goes back to the
                    // handler as a message.
                    Thread {
                        var message = handler.obtainMessage()
                        message.what = 0
                        handler.sendMessage(message)

                        val buffer = ByteArray(2048)
                        var fos: FileOutputStream? = null
                        try {
                            var len: Int
                            var total: Long = 0
                            var partFile: File? = null

                            try {
                                val dir = X5.cacheDir
                                if (!dir.exists()) {
                                    dir.mkdirs()
                                }
                                val file = File(dir, X5.getFileName(url))

                                // An existing file with this name is taken as complete and
                                // reported without reading the stream, which is why a half-written
                                // file must be deleted on failure.
                                if (!file.exists()) {
                                    file.createNewFile()
                                    partFile = file
                                    fos = FileOutputStream(file)
                                    len = inputStream.read(buffer)
                                    while (len != -1) {
                                        fos.write(buffer, 0, len)
                                        total += len
                                        message = handler.obtainMessage()
                                        // Percentage of bytes written: with length 4096, the first
                                        // 2048-byte read gives total 2048 and what 50. At total ==
                                        // length this is 100 with no path bundle, so that branch
                                        // only hides the text. A length of zero or less sends no
                                        // progress.
                                        message.what = (total * 1.0f / length * 100).toInt()
                                        if (length > 0) handler.sendMessage(message)
                                        len = inputStream.read(buffer)
                                    }
                                    fos.flush()
                                    // Clearing partFile after a full write means the catch deletes
                                    // only a file this thread left half-written.
                                    partFile = null
                                }

                                message = handler.obtainMessage()
                                message.what = 100
                                val bundle = Bundle()
                                bundle.putString(
                                    X5.TMEP_FILE_PATH, file.absolutePath
                                )
                                message.data = bundle
                                handler.sendMessage(message)
                            } catch (e: Exception) {
                                partFile?.delete()
                                message = handler.obtainMessage()
                                message.what = -1
                                handler.sendMessage(message)
                            }
                        } finally {
                            // Each close swallows its IOException, so one failing close does not
                            // skip the other.
                            try {
                                inputStream.close()
                            } catch (e: IOException) {
                            }
                            try {
                                fos?.close()
                            } catch (e: IOException) {
                            }
                        }
                    }.start()
                }

                override fun failed(status: Int) {
                    var message = handler.obtainMessage()
                    message.what = -1
                    handler.sendMessage(message)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.reader?.let {
            it.onStopDisplay()
        }
    }
}
