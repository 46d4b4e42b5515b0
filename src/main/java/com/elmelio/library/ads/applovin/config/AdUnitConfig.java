/*
 * Stores ad-unit IDs for each ad format at three price tiers and answers lookups by format and
 * tier. One shared instance keeps an outer map from a format key to a per-format map, whose keys
 * are the format key plus a price suffix. initAdIds fills these maps with built-in values, and
 * initAdIdsWithArrays fills them from caller arrays; a flag picks the debug or release filler.
 * getAdIdInfo turns the AdType and PriceType enums into those string keys and passes them to
 * getAdId, which returns an empty string whenever no ID is found. One of the init methods must run
 * before lookups can return anything, because the maps start empty.
 */
package com.elmelio.library.ads.applovin.config;

import android.util.Log;

import java.util.HashMap;

public class AdUnitConfig {
    private static final String TAG = "AdIdConfig";
    /**
     * Set once by getInstance and then shared by every caller, so each init call replaces the IDs
     * that all callers see.
     */
    static AdUnitConfig instance;
    /**
     * Maps a format key such as banner_ad_type to its per-format map. It holds references to the
     * field maps below, not copies, so clearing a field map also empties what lookups through this
     * map see until that map is refilled.
     */
    HashMap<String, HashMap<String, String>> adIdsByType = new HashMap<>();
    HashMap<String, String> openIds = new HashMap<>();
    HashMap<String, String> bannerIds = new HashMap<>();
    HashMap<String, String> mrecIds = new HashMap<>();
    HashMap<String, String> myBannerIds = new HashMap<>();
    HashMap<String, String> interstitialIds = new HashMap<>();
    HashMap<String, String> rewardedIds = new HashMap<>();
    HashMap<String, String> interstitialRewardedIds = new HashMap<>();
    public static final String AD_EVENT_CODE_KEY = "applovin_ad_event_code";
    /**
     * Each format key is both the outer-map key and the prefix of its tier keys.
     */
    final String openAdTypeKey = "open_ad_type";
    final String bannerAdTypeKey = "banner_ad_type";
    final String mrecAdTypeKey = "mrec_ad_type";
    final String myBannerAdTypeKey = "my_banner_ad_type";
    final String interstitialAdTypeKey = "interstitial_ad_type";
    final String rewardedAdTypeKey = "rewarded_ad_type";
    final String interstitialRewardedAdTypeKey = "interstitial_rewarded_ad_type";
    /**
     * A price suffix is appended to a format key to form a tier key, e.g. interstitial_ad_type
     * plus _middle_price_type gives interstitial_ad_type_middle_price_type.
     */
    final String highPriceSuffix = "_high_price_typ";
    final String middlePriceSuffix = "_middle_price_type";
    final String lowPriceSuffix = "_low_price_type";

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AdUnitConfig() {
    }

    /**
     * Checks for null without the lock for the common case, then again inside it, so two threads
     * that both saw null do not each create an instance.
     */
    public static AdUnitConfig getInstance() {
        if (instance == null) {
            synchronized (AdUnitConfig.class) {
                if (instance == null) {
                    instance = new AdUnitConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Fills the maps with fixed literal IDs for debug builds. The stored values match
     * applyReleaseDefaults; the two differ only in the logged text.
     */
    private void applyDebugDefaults() {
        Log.d(TAG, "adsConfig==  initAdIdDebug AutoClicker:  ");
        // Only four maps are cleared. mrecIds keeps its old entries, but the three MREC puts below
        // overwrite each of its keys, so it ends with the same three entries anyway.
        this.openIds.clear();
        this.bannerIds.clear();
        this.interstitialIds.clear();
        this.rewardedIds.clear();
        // Open and MREC tiers get empty strings, so getAdId returns an empty string for them, just
        // as it does for a missing entry.
        this.openIds.put(openAdTypeKey+highPriceSuffix, "");
        this.openIds.put(openAdTypeKey+middlePriceSuffix, "");
        this.openIds.put(openAdTypeKey+lowPriceSuffix, "");
        // Registers the map object itself under its format key; repeating this on every init is
        // harmless because the key always maps to the same object.
        this.adIdsByType.put(openAdTypeKey, this.openIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add openAdMop ");
        this.interstitialIds.put(interstitialAdTypeKey+highPriceSuffix, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialIds.put(interstitialAdTypeKey+middlePriceSuffix, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialIds.put(interstitialAdTypeKey+lowPriceSuffix, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.adIdsByType.put(interstitialAdTypeKey, this.interstitialIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add interstitialAdMop ");
        this.bannerIds.put(bannerAdTypeKey+highPriceSuffix, "YOUR_BANNER_AD_UNIT_ID");
        this.bannerIds.put(bannerAdTypeKey+middlePriceSuffix, "YOUR_BANNER_AD_UNIT_ID");
        this.bannerIds.put(bannerAdTypeKey+lowPriceSuffix, "YOUR_BANNER_AD_UNIT_ID");
        this.adIdsByType.put(bannerAdTypeKey, this.bannerIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add bannerAdMop ");
        this.mrecIds.put(mrecAdTypeKey+highPriceSuffix, "");
        this.mrecIds.put(mrecAdTypeKey+middlePriceSuffix, "");
        this.mrecIds.put(mrecAdTypeKey+lowPriceSuffix, "");
        this.adIdsByType.put(mrecAdTypeKey, this.mrecIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add MrecAdMop ");
        this.rewardedIds.put(rewardedAdTypeKey+highPriceSuffix, "YOUR_REWARDED_AD_UNIT_ID");
        this.rewardedIds.put(rewardedAdTypeKey+middlePriceSuffix, "YOUR_REWARDED_AD_UNIT_ID");
        this.rewardedIds.put(rewardedAdTypeKey+lowPriceSuffix, "YOUR_REWARDED_AD_UNIT_ID");
        this.adIdsByType.put(rewardedAdTypeKey, this.rewardedIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add rewardedAdMop ");
    }

    /**
     * Copies caller IDs into each format's tiers: index 0 is high, 1 is middle and 2 is low. Every
     * array must be non-null and hold at least three elements; otherwise an exception stops the
     * method partway. Through initAdIdsWithArrays, which clears the outer map first, the formats
     * not yet reached are then absent, and their lookups return an empty string.
     */
    private void applyDebugIds(String[] openIds, String[] interstitialIds, String[] bannerIds, String[] mrecIds, String[] rewardedIds) {
        Log.d(TAG, "adsConfig==  initAdIdDebug AutoClicker:  ");
        // The parameters share names with the fields, so this. selects the field map and the bare
        // name selects the caller's array.
        this.openIds.clear();
        this.bannerIds.clear();
        this.interstitialIds.clear();
        this.rewardedIds.clear();
        // With openIds = {"a","b","c"}, the key open_ad_type_middle_price_type ends up mapped to
        // "b".
        this.openIds.put(openAdTypeKey+highPriceSuffix, openIds[0]);
        this.openIds.put(openAdTypeKey+middlePriceSuffix, openIds[1]);
        this.openIds.put(openAdTypeKey+lowPriceSuffix, openIds[2]);
        this.adIdsByType.put(openAdTypeKey, this.openIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add openAdId ");
        this.interstitialIds.put(interstitialAdTypeKey+highPriceSuffix, interstitialIds[0]);
        this.interstitialIds.put(interstitialAdTypeKey+middlePriceSuffix, interstitialIds[1]);
        this.interstitialIds.put(interstitialAdTypeKey+lowPriceSuffix, interstitialIds[2]);
        this.adIdsByType.put(interstitialAdTypeKey, this.interstitialIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add interstitialAdId ");
        this.bannerIds.put(bannerAdTypeKey+highPriceSuffix, bannerIds[0]);
        this.bannerIds.put(bannerAdTypeKey+middlePriceSuffix, bannerIds[1]);
        this.bannerIds.put(bannerAdTypeKey+lowPriceSuffix, bannerIds[2]);
        this.adIdsByType.put(bannerAdTypeKey, this.bannerIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add bannerAdId ");
        this.mrecIds.put(mrecAdTypeKey+highPriceSuffix, mrecIds[0]);
        this.mrecIds.put(mrecAdTypeKey+middlePriceSuffix, mrecIds[1]);
        this.mrecIds.put(mrecAdTypeKey+lowPriceSuffix, mrecIds[2]);
        this.adIdsByType.put(mrecAdTypeKey, this.mrecIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add mrecAdId ");
        this.rewardedIds.put(rewardedAdTypeKey+highPriceSuffix, rewardedIds[0]);
        this.rewardedIds.put(rewardedAdTypeKey+middlePriceSuffix, rewardedIds[1]);
        this.rewardedIds.put(rewardedAdTypeKey+lowPriceSuffix, rewardedIds[2]);
        this.adIdsByType.put(rewardedAdTypeKey, this.rewardedIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add rewardedAdId ");
    }

    /**
     * Release counterpart of applyDebugDefaults; it stores identical values.
     */
    private void applyReleaseDefaults() {
        Log.d(TAG, "adsConfig==  initAdIdRelease AutoClicker:  ");
        this.openIds.clear();
        this.bannerIds.clear();
        this.interstitialIds.clear();
        this.rewardedIds.clear();
        this.openIds.put(openAdTypeKey+highPriceSuffix, "");
        this.openIds.put(openAdTypeKey+middlePriceSuffix, "");
        this.openIds.put(openAdTypeKey+lowPriceSuffix, "");
        this.adIdsByType.put(openAdTypeKey, this.openIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add openAdMop ");
        this.interstitialIds.put(interstitialAdTypeKey+highPriceSuffix, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialIds.put(interstitialAdTypeKey+middlePriceSuffix, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialIds.put(interstitialAdTypeKey+lowPriceSuffix, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.adIdsByType.put(interstitialAdTypeKey, this.interstitialIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add interstitialAdMop ");
        this.bannerIds.put(bannerAdTypeKey+highPriceSuffix, "YOUR_BANNER_AD_UNIT_ID");
        this.bannerIds.put(bannerAdTypeKey+middlePriceSuffix, "YOUR_BANNER_AD_UNIT_ID");
        this.bannerIds.put(bannerAdTypeKey+lowPriceSuffix, "YOUR_BANNER_AD_UNIT_ID");
        this.adIdsByType.put(bannerAdTypeKey, this.bannerIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add bannerAdMop ");
        this.mrecIds.put(mrecAdTypeKey+highPriceSuffix, "");
        this.mrecIds.put(mrecAdTypeKey+middlePriceSuffix, "");
        this.mrecIds.put(mrecAdTypeKey+lowPriceSuffix, "");
        this.adIdsByType.put(mrecAdTypeKey, this.mrecIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add MrecAdMop ");
        this.rewardedIds.put(rewardedAdTypeKey+highPriceSuffix, "YOUR_REWARDED_AD_UNIT_ID");
        this.rewardedIds.put(rewardedAdTypeKey+middlePriceSuffix, "YOUR_REWARDED_AD_UNIT_ID");
        this.rewardedIds.put(rewardedAdTypeKey+lowPriceSuffix, "YOUR_REWARDED_AD_UNIT_ID");
        this.adIdsByType.put(rewardedAdTypeKey, this.rewardedIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add rewardedAdMop ");
    }

    /**
     * Release counterpart of applyDebugIds, with the same index-to-tier order and the same array
     * preconditions.
     */
    private void applyReleaseIds(String[] openIds, String[] interstitialIds, String[] bannerIds, String[] mrecIds, String[] rewardedIds) {
        Log.d(TAG, "adsConfig==  initAdIdRelease AutoClicker:  ");
        this.openIds.clear();
        this.bannerIds.clear();
        this.interstitialIds.clear();
        this.rewardedIds.clear();
        this.openIds.put(openAdTypeKey+highPriceSuffix, openIds[0]);
        this.openIds.put(openAdTypeKey+middlePriceSuffix, openIds[1]);
        this.openIds.put(openAdTypeKey+lowPriceSuffix, openIds[2]);
        this.adIdsByType.put(openAdTypeKey, this.openIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add openAdId ");
        this.interstitialIds.put(interstitialAdTypeKey+highPriceSuffix, interstitialIds[0]);
        this.interstitialIds.put(interstitialAdTypeKey+middlePriceSuffix, interstitialIds[1]);
        this.interstitialIds.put(interstitialAdTypeKey+lowPriceSuffix, interstitialIds[2]);
        this.adIdsByType.put(interstitialAdTypeKey, this.interstitialIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add interstitialAdId ");
        this.bannerIds.put(bannerAdTypeKey+highPriceSuffix, bannerIds[0]);
        this.bannerIds.put(bannerAdTypeKey+middlePriceSuffix, bannerIds[1]);
        this.bannerIds.put(bannerAdTypeKey+lowPriceSuffix, bannerIds[2]);
        this.adIdsByType.put(bannerAdTypeKey, this.bannerIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add bannerAdId ");
        this.mrecIds.put(mrecAdTypeKey+highPriceSuffix, mrecIds[0]);
        this.mrecIds.put(mrecAdTypeKey+middlePriceSuffix, mrecIds[1]);
        this.mrecIds.put(mrecAdTypeKey+lowPriceSuffix, mrecIds[2]);
        this.adIdsByType.put(mrecAdTypeKey, this.mrecIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add mrecAdId ");
        this.rewardedIds.put(rewardedAdTypeKey+highPriceSuffix, rewardedIds[0]);
        this.rewardedIds.put(rewardedAdTypeKey+middlePriceSuffix, rewardedIds[1]);
        this.rewardedIds.put(rewardedAdTypeKey+lowPriceSuffix, rewardedIds[2]);
        this.adIdsByType.put(rewardedAdTypeKey, this.rewardedIds);
        Log.d(TAG, "adsConfig==  initAdIdRelease:  add rewardedAdId ");
    }

    /**
     * Looks up one ID by raw string keys: adType selects the per-format map, and adType plus
     * priceType forms the tier key. A missing format or an empty map leaves the result empty. A
     * missing tier key or a stored null makes get return null, and the NullPointerException from
     * trim is caught. Either way the caller gets a trimmed string, never null.
     */
    public String getAdId(String adType, String priceType) {
        Log.d(TAG, "adsConfig==" + " getAdId:  adType " + adType + "  priceType " + priceType);
        String tempAdId = "";
        try {
            HashMap<String, String> tempAdUnits = adIdsByType.get(adType);
            if (tempAdUnits != null && tempAdUnits.size() > 0) {
                String targetKey = adType + priceType;
                tempAdId = tempAdUnits.get(targetKey).trim();
            }
        } catch (Throwable t) {
        }
        Log.d(TAG, "adsConfig==" + " getAdId: " + tempAdId + "  adType " + adType + "  priceType " + priceType);
        return tempAdId;
    }

    /**
     * Maps the enums to the string keys that getAdId expects. Example: BANNER with PriceType.M
     * gives format banner_ad_type and key banner_ad_type_middle_price_type, and the stored banner
     * middle ID is returned. A null or unmatched enum leaves its part as an empty string; the
     * lookup then finds nothing and returns an empty string.
     */
    public String getAdIdInfo(AdType adType, PriceType priceType) {
        Log.d(TAG, "adsConfig== getAdIdInfo :  adType " + adType + "  priceType " + priceType);
        String tempAdType = "";
        if (AdType.OPEN.equals(adType)) {
            tempAdType = openAdTypeKey;
        } else if (AdType.BANNER.equals(adType)) {
            tempAdType = bannerAdTypeKey;
        } else if (AdType.MREC.equals(adType)) {
            tempAdType = mrecAdTypeKey;
        } else if (AdType.MY_BANNER.equals(adType)) {
            tempAdType = myBannerAdTypeKey;
        } else if (AdType.INTERSTITIAL.equals(adType)) {
            tempAdType = interstitialAdTypeKey;
        } else if (AdType.REWARDED.equals(adType)) {
            tempAdType = rewardedAdTypeKey;
        } else if (AdType.INTERSTITIAL_REWARDED.equals(adType)) {
            tempAdType = interstitialRewardedAdTypeKey;
        }

        String tempPriceType = "";
        if (PriceType.H.equals(priceType)) {
            tempPriceType = highPriceSuffix;
        } else if (PriceType.M.equals(priceType)) {
            tempPriceType = middlePriceSuffix;
        } else if (PriceType.L.equals(priceType)) {
            tempPriceType = lowPriceSuffix;
        }
        String adId = getAdId(tempAdType, tempPriceType);
        Log.d(TAG, "adsConfig==  getAdIdInfo : " + adId + " adType " + adType + "  priceType " + priceType);
        return adId;
    }

    /**
     * Clears the outer map before refilling, so no format from an earlier configuration survives.
     * The chosen filler then clears and refills the per-format maps.
     */
    public void initAdIds(boolean isDebug) {
        this.adIdsByType.clear();
        Log.d(TAG, "adsConfig== " + "adsConfig==" + " initAdId: ");
        if (isDebug) {
            applyDebugDefaults();
        } else {
            applyReleaseDefaults();
        }
    }

    /**
     * Same clear-then-fill order as initAdIds, but it uses caller arrays, each needing at least
     * three IDs ordered high, middle, low.
     */
    public void initAdIdsWithArrays(boolean isDebug, String[] openIdArray, String[] interstitialIdArray, String[] bannerIdArray, String[] mrecIdArray, String[] rewardedIdArray) {
        this.adIdsByType.clear();
        Log.d(TAG, "adsConfig== " + "adsConfig==" + " initAdId: ");
        if (isDebug) {
            applyDebugIds(openIdArray, interstitialIdArray, bannerIdArray, mrecIdArray, rewardedIdArray);
        } else {
            applyReleaseIds(openIdArray, interstitialIdArray, bannerIdArray, mrecIdArray, rewardedIdArray);
        }
    }
}
