package injection;

public abstract class ProductIds {
    private static final String[] noAdsIds = {"no_ads_option_1", "no_ads_option_2", "no_ads_option_3"};

    private static final String[] otherNoAdsIds = {"no_ads_1", "noads1"};

    private static final String[] donationIds = {
            "make_a_donation_1",
            "make_a_donation_2",
            "make_a_donation_3"
    };

    /**
     * Returns the shared array itself, so callers must not change its elements.
     */
    public static final String[] getDonationIds() {
        return donationIds;
    }

    public static final String[] getNoAdsIds() {
        return noAdsIds;
    }

    public static final String[] getOtherNoAdsIds() {
        return otherNoAdsIds;
    }
}
