/*
 * Fixed product identifier strings in three groups, each returned by a static getter that hands
 * back the array field itself, not a copy. A caller that writes into a returned array changes what
 * every later caller sees.
 */
package injection;

public abstract class ProductIds {
    public static final String[] noAdsOptions = {"no_ads_option_1", "no_ads_option_2", "no_ads_option_3"};

    private static final String[] otherNoAdsIds = {"no_ads_1", "noads1"};

    public static final String[] donationIds = {
            "make_a_donation_1",
            "make_a_donation_2",
            "make_a_donation_3"
    };

    public static final String[] getDonationIds() {
        return donationIds;
    }

    public static final String[] getNoAdsIds() {
        return noAdsOptions;
    }

    public static final String[] getOtherNoAdsIds() {
        return otherNoAdsIds;
    }
}
