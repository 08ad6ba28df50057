package com.lanletix.android.inboxdollars.links;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanletix.android.inboxdollars.JobTest;

import org.junit.Test;

import unnamed.BaseFragment;
import unnamed.DeepLinkRouter;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;
import unnamed.ZipCodeValidator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the deep links and the profile form rest on. */
public class RouterRulesTest extends JobTest {

    @Test
    public void pathsWithAnIdOrCodeFoldToTheirPrefixAndActivateDependsOnActivation() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        assertEquals("offers", DeepLinkRouter.resolvePath(prefs, "offers"));
        assertEquals("offers/", DeepLinkRouter.resolvePath(prefs, "offers/123"));
        assertEquals("winIt", DeepLinkRouter.resolvePath(prefs, "winit/ABC123"));
        assertEquals("shop/Id=", DeepLinkRouter.resolvePath(prefs, "shop/Id=42"));
        assertEquals("shopping/discount-codes", DeepLinkRouter.resolvePath(prefs, "shopping/discount-codes"));
        assertEquals("shopping/", DeepLinkRouter.resolvePath(prefs, "shopping/coupons"));
        assertEquals("home", DeepLinkRouter.resolvePath(prefs, ""));
        assertEquals("activate", DeepLinkRouter.resolvePath(prefs, "members/activate"));
        prefs.edit().putBoolean("isUserActivated", true).commit();
        assertEquals("home", DeepLinkRouter.resolvePath(prefs, "members/activate"));
    }

    @Test
    public void offerLinkOpensTheOfferDetailsOfItsId() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        BaseFragment screen = DeepLinkRouter.getHandler(app(), DeepLinkRouter.resolvePath(prefs, "offers/7"))
                .createFragment(prefs, "offers/7", null);
        assertEquals(OfferDetailsFragment.class, screen.getClass());
        assertEquals(7L, screen.getArguments().getLong("offer_id"));
    }

    @Test
    public void onlyUsZipCodesAreCheckedAgainstTheirPattern() {
        assertTrue(ZipCodeValidator.isValidPostalCode("US", "12345"));
        assertTrue(ZipCodeValidator.isValidPostalCode("US", "12345-6789"));
        assertFalse(ZipCodeValidator.isValidPostalCode("US", "1234"));
        assertFalse(ZipCodeValidator.isValidPostalCode("US", "12345-67"));
        assertTrue(ZipCodeValidator.isValidPostalCode("CA", "K1A 0B1"));
    }
}
