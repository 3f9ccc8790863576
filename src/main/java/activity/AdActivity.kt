package activity

/**
 * Marks an activity that shows a banner ad, so BannerAdManager resumes, pauses and destroys the
 * banner with it.
 */
interface AdActivity
