/*
 * Shows a document in an X5ReaderView, taking the path from the "path" extra that show() sets.
 * onCreate binds the layout, registers a listener through which the reader view asks for the file,
 * and then makes the status bar transparent. Local paths go straight to displayFile. Paths
 * starting with "http" go through X5.listener's download: a background thread copies the stream
 * into X5.cacheDir and posts progress, completion and failure to a Handler, which updates
 * binding.tv. A displayFile result of "0" hides binding.tv, and any other result is shown there as
 * text.
 */
package com.ixdalio.rx.x5.reader

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ixdalio.rx.x5.X5
import com.ixdalio.rx.x5.databinding.TestBinding
import com.ixdalio.rx.x5.log.TLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class X5ReaderActivity:AppCompatActivity(){

    private val TAG="X5ReaderActivity"
    private lateinit var binding:TestBinding
    companion object{
        /**
         * The url is stored as a Serializable under "path", and init reads it back with
         * getSerializableExtra and a String cast, so the key and type must match on both sides.
         */
        fun show(context: Context,url:String){
            val intent= Intent(context, X5ReaderActivity::class.java)
            val bundle= Bundle()
            bundle.putSerializable("path",url)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=TestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // This runs after setContentView because it looks up the first child of the content view,
        // which exists only once the layout is set.
        translucent()
    }

    private fun translucent() {
        val window: Window = window
        //设置透明状态栏
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //需要设置这个才能设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置状态栏颜色
        window.statusBarColor = Color.TRANSPARENT
        // Fullscreen-stable layout lets content draw under the status bar; the later
        // light-status-bar step ORs onto these flags rather than replacing them.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        //设置根布局的参数
        val rootView = (findViewById<View>(android.R.id.content) as ViewGroup)
            .getChildAt(0)
        // With fitsSystemWindows off, the layout root does not pad itself below the status bar, so
        // content starts at the top of the screen.
        rootView?.fitsSystemWindows = false
        //设置状态栏字体
        getWindow().decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    }

    /**
     * Set in init only when the extra is non-empty; while it is null, getFilePathAndShowFile does
     * nothing.
     */
    private var filePath:String?=null

    private fun init() {
        // The listener is registered before reader.show() is called, so any file request the view
        // makes from then on reaches getFilePathAndShowFile.
        binding.reader.setOnGetFilePathListener(object: X5ReaderView.OnGetFilePathListener {
            override fun onGetFilePath(mX5ReaderView: X5ReaderView) {
                getFilePathAndShowFile(mX5ReaderView)
            }
        })
        val path = intent.getSerializableExtra("path") as String

        if (!TextUtils.isEmpty(path)) {
            TLog.d(TAG,"文件path:$path")
            filePath = path
        }
        binding.reader.show()
    }

    /***
     * 加载本地或网络文件
     */
    private fun getFilePathAndShowFile(mX5ReaderView: X5ReaderView) {
        filePath?.let {
            if (it.startsWith("http",true)){
                downLoadFromNet(it,mX5ReaderView)
            }else{
                val result = mX5ReaderView.displayFile(File(it))
                // A result of "0" means the file is displayed; any other string is treated as an
                // error message for binding.tv.
                if(result=="0"){
                    //隐藏错误视图
                    binding.tv.visibility=View.GONE
                }else{
                    binding.tv.visibility=View.VISIBLE
                    binding.tv.text=result
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TLog.d("X5ReaderActivity-->onDestroy")
        binding.reader.onStopDisplay()
    }

    /***
     * 从网络下载文档加载阅读
     */
    private fun downLoadFromNet(url: String,mX5ReaderView: X5ReaderView) {
        // Message codes: what 0 to 99 is a progress percent, 100 means complete with the file path
        // in data, and -1 means failure. A loop progress message that reaches 100 lands in the
        // complete branch without data, so it only hides tv.
        val mHandler=Handler(Handler.Callback {
            // Making tv visible first lets the progress and failure texts show; the 100 branch
            // hides it again.
            binding.tv.visibility=View.VISIBLE
            when(it.what){
                100->{
                    binding.tv.visibility=View.GONE
                    val bundle =it.data
                    val path=bundle.getString(X5.TMEP_FILE_PATH)
                    if(!TextUtils.isEmpty(path)){
                        val result = mX5ReaderView.displayFile(File(bundle.getString(X5.TMEP_FILE_PATH)))
                        if(result=="0"){
                            //隐藏错误视图
                            binding.tv.visibility=View.GONE
                        }else{
                            binding.tv.visibility=View.VISIBLE
                            binding.tv.text=result
                        }
                    }
                }
                -1->{
                    binding.tv.text="文档加载失败,请稍后再试"
                }
                else->{
                    binding.tv.text="正在加载${it.what}%"
                }
            }
            true
        })
        // When X5.listener is null, no download starts and no message is posted.
        X5.listener?.doDownload(url,object: X5.OnSteamListener {
            override fun success(inputStream: InputStream, totalLength: Long) {
                // The copy runs on a new thread, and all view changes go through mHandler
                // messages.
                Thread {
                    val mStartThreadMsg=mHandler.obtainMessage()
                    mStartThreadMsg.what=0
                    mHandler.sendMessage(mStartThreadMsg)
                    val buf = ByteArray(2048)
                    var bos: FileOutputStream? = null
                    var partFile: File? = null
                    try {
                        val tempFile = X5.cacheDir
                        if (!tempFile.exists()) {
                            tempFile.mkdirs()
                        }
                        val file = File(tempFile, X5.getFileName(url))
                        // An existing cached file with the same name is reused without reading the
                        // stream, but the completion message is still sent with its path.
                        if (!file.exists()) {
                            file.createNewFile()
                            // partFile marks a file that is still being written and is cleared
                            // only after a full copy, so the finally block deletes a partial file
                            // when the copy throws.
                            partFile = file
                            bos = FileOutputStream(file)
                            var len = 0L
                            var sum = inputStream.read(buf)
                            while (-1 != sum) {
                                bos.write(buf,0,sum)
                                len += sum.toLong()
                                val mUpdateUIMsg = mHandler.obtainMessage()
                                // With totalLength 10000 and len 2048, finished = 2048 / 10000 ×
                                // 100 = 20.48, which becomes 20; progress is sent only when
                                // totalLength is positive.
                                val finished=(len*1.0f/totalLength*100).toInt()
                                mUpdateUIMsg.what = finished
                                if (totalLength > 0) mHandler.sendMessage(mUpdateUIMsg)
                                sum = inputStream.read(buf)
                            }
                            bos.flush()
                            partFile = null
                        }
                        val mCompleteMsg = mHandler.obtainMessage()
                        mCompleteMsg.what = 100
                        val bundle=Bundle()
                        bundle.putString(X5.TMEP_FILE_PATH,file.absolutePath)
                        mCompleteMsg.data=bundle
                        mHandler.sendMessage(mCompleteMsg)
                    } catch (e: Exception) {
                        val mFailedMsg = mHandler.obtainMessage()
                        mFailedMsg.what = -1
                        mHandler.sendMessage(mFailedMsg)
                    } finally {
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                        }
                        try {
                            bos?.close()
                        } catch (e: IOException) {
                        }
                        partFile?.delete()

                    }
                }.start()
            }

            // A failed request shows the same failure text as a copy error; statusCode is not
            // used.
            override fun failed(statusCode: Int) {
                val mFailedMsg = mHandler.obtainMessage()
                mFailedMsg.what = -1
                mHandler.sendMessage(mFailedMsg)
            }
        })
    }

}
