/*
 * Turns an inflated layout into the binding object that wraps it, for the data binding framework.
 * getDataBinder first maps a layout id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view's tag equals the one string expected for that layout before it
 * constructs the matching binding class. Layouts outside the table yield null, and
 * collectDependencies supplies two further mappers that can resolve them. getLayoutId runs the
 * reverse path, from tag string to layout id through LayoutIdLookup, and convertBrIdToString turns
 * a binding variable id into its name; all tables are static and filled once, so they must be kept
 * in step when a layout is added or removed.
 */
package com.lanletix.android.inboxdollars;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MainScreenBindingImpl;
import unnamed.CashBackDealsBinding;
import unnamed.ReceiptUploadBinding;
import unnamed.ItemIconLinkBinding;
import unnamed.StoreDetailBinding;
import unnamed.StoreSearchBinding;
import unnamed.ListItemStreakHistoryBindingImpl;
import unnamed.ActivityActivitiesListDetailsBinding;
import unnamed.ToggleLinkItemBinding;
import unnamed.DealDetailsBinding;
import unnamed.ActivityDailyGoalsBinding;
import unnamed.BonusItemBinding;
import unnamed.OffersFragmentBinding;
import unnamed.FragmentOffersListBinding;
import unnamed.OfferItemBinding;
import unnamed.BonusItemBinding2;
import unnamed.CameraBaseBindingImpl;
import unnamed.CameraScanBinding;
import unnamed.OrderInfoBinding;
import unnamed.OfferReceiptHomeBinding;
import unnamed.OfferDetailBinding;
import unnamed.ConstraintRootBinding;
import unnamed.OfferItemBinding2;
import unnamed.OffersFragmentBinding2;
import unnamed.RecyclerViewBinding;
import unnamed.OfferItemBinding3;
import unnamed.PhoneOtpBinding;
import unnamed.OfferItemBinding4;
import unnamed.ReminderHeaderBindingImpl;
import unnamed.MissingInfoDialogBindingImpl;
import unnamed.OffersBinding;
import unnamed.OfferItemBindingImpl2;
import unnamed.DailyProgressDialogBinding;
import unnamed.CategoryNameBinding;
import unnamed.OnboardingScreenBinding;
import unnamed.OfferItemBindingImpl3;
import unnamed.StoreCardBindingImpl;
import unnamed.StoreRemainingCountBindingImpl;

/**
 * Holds no instance state, so every instance gives the same answers; the lookup tables live in
 * static fields and nested classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The LAYOUT_ constants are local switch keys numbered 1 to 38 with no gaps. They start at 1
     * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a
     * layout this mapper does not own. A new layout needs the next free number, a put in the
     * static block, a case in the switch and a tag entry in LayoutIdLookup.
     */
    public static final int LAYOUT_ACTIVITYACTIVITIESLISTDETAILS = 1;
    public static final int LAYOUT_ACTIVITYCAMERASCANNING = 2;
    public static final int LAYOUT_ACTIVITYMYOFFERSLIST = 3;
    public static final int LAYOUT_ACTIVITYOFFERDETAILS = 4;
    public static final int LAYOUT_ACTIVITYOFFERSLISTPERCATEGORY = 5;
    public static final int LAYOUT_ACTIVITYOTPVERIFICATION = 6;
    public static final int LAYOUT_ACTIVITYPOPULAROFFERS = 7;
    public static final int LAYOUT_ACTIVITYRECEIPTTUTORIAL = 8;
    public static final int LAYOUT_ACTIVITYSTOREDETAILS = 9;
    public static final int LAYOUT_BOTTOMSHEETRECEIPTRESULTSUCCESS = 10;
    public static final int LAYOUT_BOTTOMSHEETSELECTTOREDEEM = 11;
    public static final int LAYOUT_BOTTOMSHEETVIEWALLSTORES = 12;
    public static final int LAYOUT_CAMERAOVERLAY = 13;
    public static final int LAYOUT_DIALOGDAILYLISTCONGRATULATION = 14;
    public static final int LAYOUT_DIALOGSCANNINGMISSINGINFO = 15;
    public static final int LAYOUT_DIALOGSTREAKCONGRATULATION = 16;
    public static final int LAYOUT_FRAGMENTDAILYLIST = 17;
    public static final int LAYOUT_FRAGMENTOFFERSLIST = 18;
    public static final int LAYOUT_FRAGMENTRECEIPTHOME = 19;
    public static final int LAYOUT_FRAGMENTSTOREDETAILSTAB = 20;
    public static final int LAYOUT_ITEMCATEGORYHOMERECEIPTS = 21;
    public static final int LAYOUT_ITEMFEATURESTORE = 22;
    public static final int LAYOUT_ITEMMYOFFERSLIST = 23;
    public static final int LAYOUT_ITEMOFFERPAGEHOME = 24;
    public static final int LAYOUT_ITEMOFFERRECEIPTHOME = 25;
    public static final int LAYOUT_ITEMOFFERSHOPPERSALSOLIKE = 26;
    public static final int LAYOUT_ITEMRECEIPTRESULT = 27;
    public static final int LAYOUT_ITEMREDEEMOFFER = 28;
    public static final int LAYOUT_ITEMRETAILERS = 29;
    public static final int LAYOUT_LISTITEMACTIVITYCOMPLETE = 30;
    public static final int LAYOUT_LISTITEMACTIVITYINCOMPLETE = 31;
    public static final int LAYOUT_LISTITEMACTIVITYNUMBERCOMPLETE = 32;
    public static final int LAYOUT_LISTITEMACTIVITYNUMBERINCOMPLETE = 33;
    public static final int LAYOUT_LISTITEMDISCOVEROFFER = 34;
    public static final int LAYOUT_LISTITEMSTREAKHISTORY = 35;
    public static final int LAYOUT_LISTITEMSURVEYRECEIPT = 36;
    public static final int LAYOUT_LISTITEMTHINGSTOKNOW = 37;
    /**
     * Highest key, 38, which equals the layout count and the capacity given to the table below.
     */
    public static final int LAYOUT_VIEWPROGRESS = 38;
    /**
     * Keys are layout ids and values are the LAYOUT_ constants. The capacity of 38 is only a
     * starting size, so a 39th put still works and simply grows the array.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

    static {
        // One put per layout. A layout left out here is never bound by getDataBinder, even if it
        // has a case in the switch, because its lookup returns 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activities_list_details, LAYOUT_ACTIVITYACTIVITIESLISTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_scanning, LAYOUT_ACTIVITYCAMERASCANNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_offers_list, LAYOUT_ACTIVITYMYOFFERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_details, LAYOUT_ACTIVITYOFFERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offers_list_per_category, LAYOUT_ACTIVITYOFFERSLISTPERCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popular_offers, LAYOUT_ACTIVITYPOPULAROFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_tutorial, LAYOUT_ACTIVITYRECEIPTTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_details, LAYOUT_ACTIVITYSTOREDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_receipt_result_success, LAYOUT_BOTTOMSHEETRECEIPTRESULTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_select_to_redeem, LAYOUT_BOTTOMSHEETSELECTTOREDEEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_view_all_stores, LAYOUT_BOTTOMSHEETVIEWALLSTORES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_overlay, LAYOUT_CAMERAOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_list_congratulation, LAYOUT_DIALOGDAILYLISTCONGRATULATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scanning_missing_info, LAYOUT_DIALOGSCANNINGMISSINGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_streak_congratulation, LAYOUT_DIALOGSTREAKCONGRATULATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_list, LAYOUT_FRAGMENTDAILYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_list, LAYOUT_FRAGMENTOFFERSLIST);
        // Example: INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.fragment_receipt_home) returns 19, which
        // selects the LAYOUT_FRAGMENTRECEIPTHOME case and, with the right tag, a
        // MainScreenBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_home, LAYOUT_FRAGMENTRECEIPTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_details_tab, LAYOUT_FRAGMENTSTOREDETAILSTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_home_receipts, LAYOUT_ITEMCATEGORYHOMERECEIPTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_store, LAYOUT_ITEMFEATURESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_offers_list, LAYOUT_ITEMMYOFFERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_page_home, LAYOUT_ITEMOFFERPAGEHOME);
        // item_offer_receipt_home has a single key here but two tags in LayoutIdLookup; both tag
        // forms reach the same case through this one key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_receipt_home, LAYOUT_ITEMOFFERRECEIPTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_shoppers_also_like, LAYOUT_ITEMOFFERSHOPPERSALSOLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_result, LAYOUT_ITEMRECEIPTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_redeem_offer, LAYOUT_ITEMREDEEMOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retailers, LAYOUT_ITEMRETAILERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_activity_complete, LAYOUT_LISTITEMACTIVITYCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_activity_incomplete, LAYOUT_LISTITEMACTIVITYINCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_activity_number_complete, LAYOUT_LISTITEMACTIVITYNUMBERCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_activity_number_incomplete, LAYOUT_LISTITEMACTIVITYNUMBERINCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_discover_offer, LAYOUT_LISTITEMDISCOVEROFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_streak_history, LAYOUT_LISTITEMSTREAKHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_survey_receipt, LAYOUT_LISTITEMSURVEYRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_things_to_know, LAYOUT_LISTITEMTHINGSTOKNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress, LAYOUT_VIEWPROGRESS);
    }

    /**
     * Returns a fresh list on each call: the base adapters mapper from the data binding library
     * and a mapper from a separate library module. These let layouts and variable ids owned by
     * those modules resolve where this mapper returns null, 0 or no name. The list capacity of 2
     * matches the two adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.teltelin.adsdk.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. It returns null when layoutId is
     * not in the table. Otherwise the view must carry a tag equal to the string listed for that
     * layout, or an exception is thrown instead of a result. Example: R.layout.camera_overlay
     * gives key 13, the tag must be "layout/camera_overlay_0", and a ReminderHeaderBindingImpl is
     * returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for ids absent from the table, and the check below treats
        // that as a layout this mapper does not handle.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read from the root view only. A binding constructor is reached only when
            // this tag is non-null and equals the expected string exactly by String.equals, so a
            // tag with a different folder or suffix fails.
            final Object tag = view.getTag();
            if(tag == null) {
                // For a layout this mapper owns, a missing tag is a thrown error rather than a
                // null result.
                throw new RuntimeException("view must have a tag");
            }
            // Each case label is one of the LAYOUT_ constants, and every key from 1 to 38 has a
            // case that either returns or throws. The code after the switch is therefore reached
            // only when the lookup gave 0.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYACTIVITIESLISTDETAILS: {
                    if ("layout/activity_activities_list_details_0".equals(tag)) {
                        // The binding class for each layout is chosen here and nowhere else. For
                        // example, activity_activities_list_details, key 1, yields
                        // ActivityActivitiesListDetailsBinding, so read the case to learn which
                        // class wraps which layout.
                        return new ActivityActivitiesListDetailsBinding(component, view);
                    }
                    // The message carries the received tag, so a view from another layout shows up
                    // by its own tag string.
                    throw new IllegalArgumentException("The tag for activity_activities_list_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCAMERASCANNING: {
                    if ("layout/activity_camera_scanning_0".equals(tag)) {
                        // Example: activity_camera_scanning is key 2, its view must be tagged
                        // "layout/activity_camera_scanning_0", and it yields a CameraScanBinding.
                        return new CameraScanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera_scanning is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYOFFERSLIST: {
                    if ("layout/activity_my_offers_list_0".equals(tag)) {
                        return new OffersFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_offers_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOFFERDETAILS: {
                    if ("layout/activity_offer_details_0".equals(tag)) {
                        return new OfferDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_offer_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOFFERSLISTPERCATEGORY: {
                    if ("layout/activity_offers_list_per_category_0".equals(tag)) {
                        return new OffersFragmentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_offers_list_per_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOTPVERIFICATION: {
                    if ("layout/activity_otp_verification_0".equals(tag)) {
                        return new PhoneOtpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPOPULAROFFERS: {
                    if ("layout/activity_popular_offers_0".equals(tag)) {
                        return new OffersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_popular_offers is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTTUTORIAL: {
                    if ("layout/activity_receipt_tutorial_0".equals(tag)) {
                        return new OnboardingScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_tutorial is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTOREDETAILS: {
                    if ("layout/activity_store_details_0".equals(tag)) {
                        return new StoreDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store_details is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETRECEIPTRESULTSUCCESS: {
                    if ("layout/bottomsheet_receipt_result_success_0".equals(tag)) {
                        // Example: bottomsheet_receipt_result_success is key 10; a view tagged
                        // "layout/bottomsheet_receipt_result_success_0" yields a
                        // CashBackDealsBinding, and any other non-null tag throws on the next
                        // line.
                        return new CashBackDealsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_receipt_result_success is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETSELECTTOREDEEM: {
                    if ("layout/bottomsheet_select_to_redeem_0".equals(tag)) {
                        return new ReceiptUploadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_select_to_redeem is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETVIEWALLSTORES: {
                    if ("layout/bottomsheet_view_all_stores_0".equals(tag)) {
                        return new StoreSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_view_all_stores is invalid. Received: " + tag);
                }
                case  LAYOUT_CAMERAOVERLAY: {
                    if ("layout/camera_overlay_0".equals(tag)) {
                        return new ReminderHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for camera_overlay is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDAILYLISTCONGRATULATION: {
                    if ("layout/dialog_daily_list_congratulation_0".equals(tag)) {
                        return new CameraBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_daily_list_congratulation is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSCANNINGMISSINGINFO: {
                    if ("layout/dialog_scanning_missing_info_0".equals(tag)) {
                        return new MissingInfoDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_scanning_missing_info is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSTREAKCONGRATULATION: {
                    if ("layout/dialog_streak_congratulation_0".equals(tag)) {
                        // dialog_streak_congratulation yields DailyProgressDialogBinding, while
                        // dialog_daily_list_congratulation in the case above yields
                        // CameraBaseBindingImpl; the pairing is set only by these cases.
                        return new DailyProgressDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_streak_congratulation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDAILYLIST: {
                    if ("layout/fragment_daily_list_0".equals(tag)) {
                        return new ActivityDailyGoalsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_daily_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOFFERSLIST: {
                    if ("layout/fragment_offers_list_0".equals(tag)) {
                        return new FragmentOffersListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_offers_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECEIPTHOME: {
                    if ("layout/fragment_receipt_home_0".equals(tag)) {
                        return new MainScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_receipt_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTOREDETAILSTAB: {
                    if ("layout/fragment_store_details_tab_0".equals(tag)) {
                        return new RecyclerViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store_details_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYHOMERECEIPTS: {
                    if ("layout/item_category_home_receipts_0".equals(tag)) {
                        return new CategoryNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_home_receipts is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFEATURESTORE: {
                    if ("layout/item_feature_store_0".equals(tag)) {
                        return new StoreCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feature_store is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMYOFFERSLIST: {
                    if ("layout/item_my_offers_list_0".equals(tag)) {
                        return new OfferItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_offers_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOFFERPAGEHOME: {
                    if ("layout/item_offer_page_home_0".equals(tag)) {
                        return new OfferReceiptHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offer_page_home is invalid. Received: " + tag);
                }
                // This is the only case that accepts two tags. The order of the two checks does
                // not change the result, because a tag can equal at most one of the strings.
                case  LAYOUT_ITEMOFFERRECEIPTHOME: {
                    // API 28+ devices inflate a separate layout variant; it holds the same views,
                    // so the same binding serves it
                    if ("layout-v28/item_offer_receipt_home_0".equals(tag)) {
                        // Both branches build OfferItemBinding2 with the same arguments, so a view
                        // carrying either tag must fit that one binding class.
                        return new OfferItemBinding2(component, view);
                    }
                    if ("layout/item_offer_receipt_home_0".equals(tag)) {
                        return new OfferItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offer_receipt_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOFFERSHOPPERSALSOLIKE: {
                    if ("layout/item_offer_shoppers_also_like_0".equals(tag)) {
                        return new OfferItemBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offer_shoppers_also_like is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRECEIPTRESULT: {
                    if ("layout/item_receipt_result_0".equals(tag)) {
                        return new OfferItemBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_receipt_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREDEEMOFFER: {
                    if ("layout/item_redeem_offer_0".equals(tag)) {
                        return new OfferItemBindingImpl3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_redeem_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRETAILERS: {
                    if ("layout/item_retailers_0".equals(tag)) {
                        return new StoreRemainingCountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_retailers is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMACTIVITYCOMPLETE: {
                    if ("layout/list_item_activity_complete_0".equals(tag)) {
                        // list_item_activity_complete, key 30, and list_item_activity_incomplete,
                        // key 31, have distinct tags, so a view inflated from one cannot be bound
                        // under the other's layout id.
                        return new ItemIconLinkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_activity_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMACTIVITYINCOMPLETE: {
                    if ("layout/list_item_activity_incomplete_0".equals(tag)) {
                        return new ToggleLinkItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_activity_incomplete is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMACTIVITYNUMBERCOMPLETE: {
                    if ("layout/list_item_activity_number_complete_0".equals(tag)) {
                        return new BonusItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_activity_number_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMACTIVITYNUMBERINCOMPLETE: {
                    if ("layout/list_item_activity_number_incomplete_0".equals(tag)) {
                        return new BonusItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_activity_number_incomplete is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDISCOVEROFFER: {
                    if ("layout/list_item_discover_offer_0".equals(tag)) {
                        return new OfferItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_discover_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSTREAKHISTORY: {
                    if ("layout/list_item_streak_history_0".equals(tag)) {
                        return new ListItemStreakHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_streak_history is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSURVEYRECEIPT: {
                    if ("layout/list_item_survey_receipt_0".equals(tag)) {
                        return new DealDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_survey_receipt is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMTHINGSTOKNOW: {
                    if ("layout/list_item_things_to_know_0".equals(tag)) {
                        return new OrderInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_things_to_know is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPROGRESS: {
                    if ("layout/view_progress_0".equals(tag)) {
                        // view_progress is key 38, the last case, and yields a
                        // ConstraintRootBinding.
                        return new ConstraintRootBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_progress is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from the table. The null return tells the caller that
        // this mapper cannot bind the layout.
        return null;
    }

    /**
     * Variant for layouts with several root views. It returns null for a null or empty array;
     * otherwise it reads the first view's tag, which must be non-null for an owned layout. The
     * switch below has no cases, so each of the 38 layouts ends at null here after the tag check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check runs before views[0] is read, so an empty array returns null rather than
        // throwing ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout id, returning 0 for a null or unknown tag.
     * Example: both "layout-v28/item_offer_receipt_home_0" and "layout/item_offer_receipt_home_0"
     * return R.layout.item_offer_receipt_home.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 straight away, without a map lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.TAG_TO_LAYOUT_ID.get(tag);
        // A missing tag gives a null Integer. Returning that as an int would throw
        // NullPointerException on unboxing, so the ternary turns it into 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a binding variable id, or null for ids not in BR_NAMES, since
     * SparseArray.get returns null for a missing key. Example: 1 gives "mAd", 0 gives "_all" and 2
     * gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BindingBrNames.BR_NAMES.get(localId);
        return tmpVal;
    }

    /**
     * Holds exactly two ids, 0 and 1, which matches the capacity of 2. It is filled when the
     * nested class is first used, through convertBrIdToString.
     */
    public static class BindingBrNames {
        public static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);

        static {
            BR_NAMES.put(0, "_all");
            BR_NAMES.put(1, "mAd");
        }
    }

    /**
     * Table read only by getLayoutId. As a nested static class, it is filled on its first access
     * rather than when the outer class loads.
     */
    public static class LayoutIdLookup {
        /**
         * The capacity of 39 is one more than the 38 layouts, because item_offer_receipt_home has
         * two tags. Keys are exact tag strings, so a lookup is case-sensitive and must include the
         * folder prefix and the "_0" suffix.
         */
        public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(39);

        static {
            // Each tag here must equal the string getDataBinder compares for the same layout. If
            // one side is changed without the other, getLayoutId and getDataBinder disagree about
            // that layout.
            TAG_TO_LAYOUT_ID.put("layout/activity_activities_list_details_0", R.layout.activity_activities_list_details);
            TAG_TO_LAYOUT_ID.put("layout/activity_camera_scanning_0", R.layout.activity_camera_scanning);
            TAG_TO_LAYOUT_ID.put("layout/activity_my_offers_list_0", R.layout.activity_my_offers_list);
            TAG_TO_LAYOUT_ID.put("layout/activity_offer_details_0", R.layout.activity_offer_details);
            TAG_TO_LAYOUT_ID.put("layout/activity_offers_list_per_category_0", R.layout.activity_offers_list_per_category);
            TAG_TO_LAYOUT_ID.put("layout/activity_otp_verification_0", R.layout.activity_otp_verification);
            TAG_TO_LAYOUT_ID.put("layout/activity_popular_offers_0", R.layout.activity_popular_offers);
            TAG_TO_LAYOUT_ID.put("layout/activity_receipt_tutorial_0", R.layout.activity_receipt_tutorial);
            TAG_TO_LAYOUT_ID.put("layout/activity_store_details_0", R.layout.activity_store_details);
            TAG_TO_LAYOUT_ID.put("layout/bottomsheet_receipt_result_success_0", R.layout.bottomsheet_receipt_result_success);
            TAG_TO_LAYOUT_ID.put("layout/bottomsheet_select_to_redeem_0", R.layout.bottomsheet_select_to_redeem);
            TAG_TO_LAYOUT_ID.put("layout/bottomsheet_view_all_stores_0", R.layout.bottomsheet_view_all_stores);
            TAG_TO_LAYOUT_ID.put("layout/camera_overlay_0", R.layout.camera_overlay);
            TAG_TO_LAYOUT_ID.put("layout/dialog_daily_list_congratulation_0", R.layout.dialog_daily_list_congratulation);
            TAG_TO_LAYOUT_ID.put("layout/dialog_scanning_missing_info_0", R.layout.dialog_scanning_missing_info);
            TAG_TO_LAYOUT_ID.put("layout/dialog_streak_congratulation_0", R.layout.dialog_streak_congratulation);
            TAG_TO_LAYOUT_ID.put("layout/fragment_daily_list_0", R.layout.fragment_daily_list);
            TAG_TO_LAYOUT_ID.put("layout/fragment_offers_list_0", R.layout.fragment_offers_list);
            TAG_TO_LAYOUT_ID.put("layout/fragment_receipt_home_0", R.layout.fragment_receipt_home);
            TAG_TO_LAYOUT_ID.put("layout/fragment_store_details_tab_0", R.layout.fragment_store_details_tab);
            TAG_TO_LAYOUT_ID.put("layout/item_category_home_receipts_0", R.layout.item_category_home_receipts);
            TAG_TO_LAYOUT_ID.put("layout/item_feature_store_0", R.layout.item_feature_store);
            TAG_TO_LAYOUT_ID.put("layout/item_my_offers_list_0", R.layout.item_my_offers_list);
            TAG_TO_LAYOUT_ID.put("layout/item_offer_page_home_0", R.layout.item_offer_page_home);
            // Two keys map to one layout id, so the reverse lookup is many-to-one, and the
            // returned id does not tell which of the two tags was passed.
            TAG_TO_LAYOUT_ID.put("layout-v28/item_offer_receipt_home_0", R.layout.item_offer_receipt_home);
            TAG_TO_LAYOUT_ID.put("layout/item_offer_receipt_home_0", R.layout.item_offer_receipt_home);
            TAG_TO_LAYOUT_ID.put("layout/item_offer_shoppers_also_like_0", R.layout.item_offer_shoppers_also_like);
            TAG_TO_LAYOUT_ID.put("layout/item_receipt_result_0", R.layout.item_receipt_result);
            TAG_TO_LAYOUT_ID.put("layout/item_redeem_offer_0", R.layout.item_redeem_offer);
            TAG_TO_LAYOUT_ID.put("layout/item_retailers_0", R.layout.item_retailers);
            TAG_TO_LAYOUT_ID.put("layout/list_item_activity_complete_0", R.layout.list_item_activity_complete);
            TAG_TO_LAYOUT_ID.put("layout/list_item_activity_incomplete_0", R.layout.list_item_activity_incomplete);
            TAG_TO_LAYOUT_ID.put("layout/list_item_activity_number_complete_0", R.layout.list_item_activity_number_complete);
            TAG_TO_LAYOUT_ID.put("layout/list_item_activity_number_incomplete_0", R.layout.list_item_activity_number_incomplete);
            TAG_TO_LAYOUT_ID.put("layout/list_item_discover_offer_0", R.layout.list_item_discover_offer);
            TAG_TO_LAYOUT_ID.put("layout/list_item_streak_history_0", R.layout.list_item_streak_history);
            TAG_TO_LAYOUT_ID.put("layout/list_item_survey_receipt_0", R.layout.list_item_survey_receipt);
            TAG_TO_LAYOUT_ID.put("layout/list_item_things_to_know_0", R.layout.list_item_things_to_know);
            // Last of 39 entries; a layout added to the switch also needs its tag added here, or
            // getLayoutId returns 0 for it.
            TAG_TO_LAYOUT_ID.put("layout/view_progress_0", R.layout.view_progress);
        }
    }
}
