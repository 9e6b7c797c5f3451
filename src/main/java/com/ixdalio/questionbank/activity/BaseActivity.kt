package com.ixdalio.questionbank.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ixdalio.questionbank.R

/**
 * A question-bank screen: it sets its content from its binding in onCreateViewBinding, then init
 * wires it. A screen whose layout includes base_toolbar gets that bar as its action bar, with a
 * back arrow that closes the screen and the screen title in toolbar_title.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun onCreateViewBinding()

    abstract fun init()

    /** The screen's layout, the one its binding inflates. */
    open fun getLayoutResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateViewBinding()
        findViewById<Toolbar>(R.id.toolbar)?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.setNavigationOnClickListener { finish() }
        }
        init()
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        findViewById<TextView>(R.id.toolbar_title)?.text = title
    }
}
