package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the coupons page (CouponsFragment). The page is static text and a print button
 * that opens the print site with the session token, so it holds no data of its own yet.
 */
public class CouponsViewModel extends ViewModel {
}
