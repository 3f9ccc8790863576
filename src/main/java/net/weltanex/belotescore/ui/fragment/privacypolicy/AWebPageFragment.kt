package net.weltanex.belotescore.ui.fragment.privacypolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.SingleWebpageBinding
import net.weltanex.belotescore.base.ASimpleBaseFragment

/**
 * Shows one web page, the one at [getPolicyUrl], with a progress bar until it has loaded.
 */
abstract class AWebPageFragment : ASimpleBaseFragment<SingleWebpageBinding>() {

    abstract fun getPolicyUrl(): String

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SingleWebpageBinding {
        return SingleWebpageBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Links open in this view rather than in a browser.
            it.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding?.webViewLoading?.hide()
                }
            }
            it.webViewLoading.show()
            it.webView.loadUrl(getPolicyUrl())
        }
    }
}
