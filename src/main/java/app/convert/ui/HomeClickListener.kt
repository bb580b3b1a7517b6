/*
 * Sends each home-screen click to an action fixed at construction: open settings, pick a PDF, show
 * converted files, open the privacy policy in a browser, open the app's store listing, or share a
 * text message. Before the settings screen or the PDF picker launches, a marker goes into
 * home.pendingPages, so each launch has a matching pending entry in Home. The browser and store
 * actions catch launch failures and show a short toast instead. The share action has no such
 * guard.
 */
package app.convert.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.act.Converted
import com.solrania.pdftojpg.act.Home
import com.solrania.pdftojpg.act.Settings

class HomeClickListener(
    private val home: Home,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Values 0 to 4 each select one entry, and every other value falls through to sharing.
        when (action) {
            0 -> {
                // 100 marks the pending settings page
                home.pendingPages.add(100)
                home.multiLauncher.launch(
                    Intent(
                        home.applicationContext,
                        Settings::class.java
                    ),
                )
            }

            1 -> {
                // Both branches record pending page 1 and request the same PDF MIME type. Premium
                // status only decides which launcher receives the request.
                if (App.isPremium(home.application as App)){
                    home.pendingPages.add(1)
                    home.contentLauncher.launch("application/pdf")
                }else{
                    home.pendingPages.add(1)
                    home.restartLauncher.launch("application/pdf")
                }
            }

            2 -> {
                home.startActivity(Intent(home, Converted::class.java))
            }

            3 -> {
                // The device may have no app that handles this VIEW intent. The exception is
                // caught, so the click only shows a toast.
                try {
                    home.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://pdftools.example/pdf-to-image/privacy-policy")),
                    )
                } catch (e: Exception) {
                    val errorMessage = "Failed to launch browser"
                    Toast.makeText(home.applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }

            4 -> {
                // The fallback reuses this same intent, and setData replaces the market Uri with
                // the web Uri.
                val intent = Intent(Intent.ACTION_VIEW)
                try {
                    home.startActivity(
                        intent
                            .setData(Uri.parse("market://details?id=com.solrania.pdftojpg")),
                    )
                } catch (e: Exception) {
                    // no market app installed, fall back to the store web page
                    try {
                        home.startActivity(
                            intent
                                .setData(Uri.parse("https://play.google.com/store/details?id=com.solrania.pdftojpg")),
                        )
                    } catch (e2: Exception) {
                        val errorMessage = "Failed to launch app market"
                        Toast.makeText(home.applicationContext, errorMessage, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            else -> {
                // The subject and the title carry the same string, and both come from resources,
                // so they follow the app's current locale.
                home.startActivity(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, home.getString(R.string.share_title))
                        .putExtra(Intent.EXTRA_TITLE, home.getString(R.string.share_title))
                        .putExtra(Intent.EXTRA_TEXT, home.getString(R.string.share_message)),
                )
            }
        }
    }
}
