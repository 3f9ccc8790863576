/*
 * Web page fragment whose only job is to supply the privacy policy URL from a string resource.
 */
package net.weltanex.belotescore.ui.fragment.privacypolicy

import dagger.hilt.android.AndroidEntryPoint
import net.weltanex.scrabbleassistant.R

@AndroidEntryPoint(AWebPageFragment::class)
class PrivacyPolicyFragment : Hilt_PrivacyPolicyFragment() {

    override fun getPolicyUrl(): String {
        return resources.getString(R.string.privacy_app_link)
    }

    companion object {
        fun newInstance(): PrivacyPolicyFragment = PrivacyPolicyFragment()
    }
}
