package com.ixdalio.rx

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.baidu.android.pushservice.PushConstants
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command (no test): starts the replacement server, points the app at it (rx.server),
 * creates the manifest's application under Robolectric and launches the launcher activity, as
 * Android would, then runs the main looper. For each activity reached it prints the class and the
 * visible texts (those of its dialogs too) and saves a picture under target/screens/.
 *
 * Arguments: none, or an activity class with string extras `key=value` (started instead, as
 * `am start` would), or a fragment class (shown from its newInstance in a plain host activity).
 * The property rx.push: a push message's custom content, delivered once when no activity is
 * started any more; the run then follows what it starts.
 */
object StartApp {
    private const val ARGS = "rx.start.args"

    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val server = AppServer.start()
        System.setProperty("rx.server", server.url())
        System.setProperty(ARGS, args.joinToString("\n"))
        val result = JUnitCore().run(Session::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** The run itself, in Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner::class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Session {
        private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        private var count = 0

        @Test
        fun run() {
            // Retrofit answers on the main thread only where it takes the VM for Android's (as
            // ReplacementServer's asDevice does; Retrofit is loaded afresh in this sandbox).
            System.setProperty("java.vm.name", "Dalvik")
            val app = RuntimeEnvironment.getApplication()
            val args = System.getProperty(ARGS, "").split("\n").filter { it.isNotBlank() }
            var intent = if (args.isEmpty()) {
                app.packageManager.getLaunchIntentForPackage(app.packageName)
                    ?: error("no launcher activity in the manifest")
            } else {
                val named = Class.forName(args[0])
                if (Fragment::class.java.isAssignableFrom(named)) {
                    Intent(app, FragmentHost::class.java).putExtra(FragmentHost.FRAGMENT, args[0])
                } else {
                    Intent(app, named)
                }.apply {
                    args.drop(1).forEach { putExtra(it.substringBefore("="), it.substringAfter("=")) }
                }
            }
            var push = System.getProperty("rx.push", "")
            while (count < 12) {
                val activity = Robolectric.buildActivity(
                    Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
                ).setup().get()
                var next = settle()
                show(activity)
                if (next == null && push.isNotEmpty()) {
                    // As the push service delivers a message: a broadcast to the app's receiver,
                    // with the shown activity on top of the task, as Android reports it.
                    println("-- push message: $push")
                    shadowOf(app.getSystemService(ActivityManager::class.java))
                        .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = activity.componentName }))
                    app.sendBroadcast(
                        Intent(PushConstants.ACTION_MESSAGE).setPackage(app.packageName).putExtra(PushConstants.EXTRA_EXTRA, push)
                    )
                    push = ""
                    next = settle()
                }
                intent = next ?: break
            }
        }

        /**
         * Runs the main looper (its clock 50 ms a step, with time for the server's answers) until
         * an activity is started or 4 s have passed.
         */
        private fun settle(): Intent? {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val end = System.currentTimeMillis() + 4000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                app.nextStartedActivity?.let { return it }
                Thread.sleep(20)
            }
            return null
        }

        private fun show(activity: Activity) {
            count++
            val name = activity.javaClass.name
            println("== $name${if (activity.isFinishing) " (finished)" else ""}")
            val root = activity.window.decorView
            texts(root).forEach { println("   $it") }
            picture(root, "%02d-%s".format(count, activity.javaClass.simpleName))
            ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity.let { o -> o == null || o == activity } }
                .forEachIndexed { i, dialog: Dialog ->
                    val view = dialog.window!!.decorView
                    println("   -- dialog ${dialog.javaClass.name}")
                    texts(view).forEach { println("      $it") }
                    picture(view, "%02d-%s-dialog%d".format(count, activity.javaClass.simpleName, i + 1))
                }
        }

        private fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun picture(view: View, name: String) {
            if (view.width == 0 || view.height == 0) return
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(screens, "$name.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: ${file.path}")
        }
    }

    /** A plain activity that shows the fragment named in its intent, made by its newInstance. */
    class FragmentHost : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this).apply { id = View.generateViewId() }
            setContentView(container)
            val type = Class.forName(intent.getStringExtra(FRAGMENT)!!)
            val fragment = (type.methods.firstOrNull { it.name == "newInstance" && it.parameterCount == 0 }?.invoke(null)
                ?: type.declaredClasses.firstOrNull { it.simpleName == "Companion" }?.let { companion ->
                    companion.getMethod("newInstance").invoke(type.getField("Companion").get(null))
                }
                ?: type.getConstructor().newInstance()) as Fragment
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        }

        companion object {
            const val FRAGMENT = "fragment"
        }
    }
}
