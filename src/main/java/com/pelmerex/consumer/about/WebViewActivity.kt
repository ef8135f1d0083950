/*
 * Shows a web page in a WebView under a toolbar, taking the page title and address from the
 * "title" and "url" intent extras set by the caller.
 */
package com.pelmerex.consumer.about

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ids.LayoutIds
import app.ids.ViewIdTable

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.webview_activity)
        val myToolbar = findViewById<Toolbar>(ViewIdTable.toolbar)
        setSupportActionBar(myToolbar)
        val ab = this.supportActionBar
        if (ab != null) {
            ab.setTitle(intent.getStringExtra("title"))
        }
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }

        val url = intent.getStringExtra("url")


        // JavaScript and DOM storage are enabled before loading so that they apply to the first
        // page. Without a url extra, nothing is loaded and the view stays blank.
        findViewById<WebView>(ViewIdTable.webView).settings.javaScriptEnabled = true;
        findViewById<WebView>(ViewIdTable.webView).settings.domStorageEnabled = true
        if(url!=null)
        findViewById<WebView>(ViewIdTable.webView).loadUrl(url);



    }

    /**
     * The toolbar's Up arrow closes the page and returns to the screen that launched it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }
}
