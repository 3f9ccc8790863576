/*
 * Declares the menu entries as a fixed list of PromptOptions, each pairing an id, a key, a title,
 * an icon and a fragment factory. Some entries also carry a visibility predicate that receives a
 * Context and the purchase status manager. The remove-ads and donation predicates read the same ad
 * flag with opposite results.
 */
package net.weltanex.belotescore.ui.activity

import android.content.Context
import androidx.fragment.app.Fragment
import app.ads.billing.PurchaseStatusManager
import app.follow.PromptOptions
import app.tiles2.Promotions
import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment
import net.weltanex.belotescore.ui.fragment.privacypolicy.PrivacyPolicyFragment
import net.weltanex.belotescore.ui.fragment.removeads.MakeADonationFragment
import net.weltanex.belotescore.ui.fragment.removeads.RemoveAdsFragment
import net.weltanex.belotescore.ui.fragment.rules.RulesFragment
import net.weltanex.belotescore.ui.fragment.settings.AbstractScorePreferenceFragment
import net.weltanex.scrabbleassistant.R

/**
 * Built once when the file is loaded; menuItems hands out this same list on every call.
 */
private val items = listOf(
    PromptOptions(
        0L, "start_menu", R.string.home,
        R.drawable.ic_ic_home, fragmentCreator = ::startMenuFragment
    ),

    PromptOptions(
        2L, "remove_ads", R.string.menu_remove_ads,
        R.drawable.ad_blocking_black_24, isEnabled = ::showRemoveAds,
        fragmentCreator = ::removeAdsFragment
    ),
    PromptOptions(
        3L, "preferences", R.string.menu_settings,
        R.drawable.ic_settings_black_24, fragmentCreator = ::preferencesFragment
    ),
    PromptOptions(
        4L, "rules", R.string.rules,
        R.drawable.ic_ic_app_hear_things, isEnabled = ::isRulesEnabled,
        fragmentCreator = ::rulesFragment
    ),
    PromptOptions(
        5L, "more_scores", R.string.more_score,
        R.drawable.ic_ic_app_more_words, isEnabled = ::hasPromotedApps, fragmentCreator = ::morePromoteFragment
    ),
    PromptOptions(
        6L, "privacy_policy", R.string.privacy_policy,
        R.drawable.ic_ic_app_privacy, fragmentCreator = ::privacyPolicyFragment
    ),
    PromptOptions(
        7L, "make_donation", R.string.menu_make_a_donation,
        R.drawable.ic_ic_donate, isEnabled = ::showMakeDonation, fragmentCreator = ::makeDonationFragment
    ),
)

fun menuItems(): List<PromptOptions> = items

private fun startMenuFragment(): Fragment = GameManagementFragment.newInstance()

/**
 * A null flag value counts as ads enabled, so the remove-ads entry shows by default.
 */
private fun showRemoveAds(context: Context, purchaseStatusManager: PurchaseStatusManager) =
    purchaseStatusManager.getAdsEnabled().value ?: true

private fun makeDonationFragment(): Fragment = MakeADonationFragment.create()

private fun removeAdsFragment(): Fragment = RemoveAdsFragment.create()

private fun preferencesFragment(): Fragment = AbstractScorePreferenceFragment.newInstance()

/**
 * Unused parameters keep the same signature as the other isEnabled predicates.
 */
private fun isRulesEnabled(context: Context, purchaseStatusManager: PurchaseStatusManager) =
    context.resources.getBoolean(R.bool.feature_rules_enabled)

private fun rulesFragment(): Fragment = RulesFragment.create()

/**
 * Enabled only when at least one promoted app is available for this context.
 */
private fun hasPromotedApps(context: Context, purchaseStatusManager: PurchaseStatusManager) =
    Promotions.promotedApps(context).isNotEmpty()

private fun morePromoteFragment(): Fragment = ScorePromoteFragment.create()

private fun privacyPolicyFragment(): Fragment = PrivacyPolicyFragment.newInstance()

/**
 * Negates showRemoveAds with the same null default, so exactly one of the two entries is enabled:
 * a flag of true or null shows remove-ads, and false shows donation.
 */
private fun showMakeDonation(context: Context, purchaseStatusManager: PurchaseStatusManager) =
    !(purchaseStatusManager.getAdsEnabled().value ?: true)
