package unnamed

import com.lanletix.android.inboxdollars.newBase.ViewState

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Singleton
class OffersCombiner @Inject constructor(
    private val repository: ReceiptsRepository
) {
    /**
     * Emits only after both sources have emitted once, then again whenever either emits.
     */
    fun observeMerchantOffers(maxToUpload: Int): Flow<ViewState> =
        combine(
            repository.checkVerification(),
            repository.getInStoreOffersList()
        ) { verificationStatus, offersListSuccess ->

            val inStoreOffers = offersListSuccess.data
            // Verified only when neither verification nor reverification is required.
            val isVerified = !verificationStatus.requiresVerification
                    && !verificationStatus.requireReverification

            // The first matching branch wins: an ineligible offer outranks exceeding maxToUpload,
            // which outranks verification. Null or empty offers always give ScanSuccess.
            when {
                !inStoreOffers.isNullOrEmpty() && inStoreOffers.any { !it.anyReceiptEligible } -> ScanState.OnUploadReceiptNotEligible(inStoreOffers) //1. IF THERE ARE OFFERS, ENSURE THAT THEY ARE ELIGIBLE FOR THE CURRENT USER
                !inStoreOffers.isNullOrEmpty() && inStoreOffers.size > maxToUpload -> ScanState.OnSelectToRedeem(inStoreOffers) //2. IF THERE ARE OFFERS, ENSURE THEIR NUMBER COMPLIES WITH MAX
                !inStoreOffers.isNullOrEmpty() && isVerified -> ScanState.OnUploadReceiptStart(inStoreOffers) //3. IF THERE ARE OFFERS, AND THE USER IS VERIFIED
                !inStoreOffers.isNullOrEmpty() && !isVerified -> ScanState.OnUploadReceiptNeedVerification(inStoreOffers) //4. IF THERE ARE OFFERS, AND THE USER IS NOT VERIFIED
                else -> ScanState.ScanSuccess //NO OFFERS AVAILABLE
            }
        }
}
