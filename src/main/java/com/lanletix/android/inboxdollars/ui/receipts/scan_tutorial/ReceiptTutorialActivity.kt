/*
 * Runs a three-page receipt-scan tutorial in a ViewPager with a page indicator. A single
 * page-change listener rebinds the title, subtitle and button text whenever the page changes. Page
 * one is bound directly in onCreate, because the starting page appears without any page change.
 * Opening the screen records the tutorial as seen in preferences. The action text skips the
 * tutorial from any page, while the message text moves forward through the pages and closes the
 * screen on the last one; each tap logs an analytics event for its page.
 */
package com.lanletix.android.inboxdollars.ui.receipts.scan_tutorial

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import unnamed.ActivityReceiptTutorialBinding
import unnamed.AnalyticsEvents
import unnamed.TutorialPagerAdapter

class ReceiptTutorialActivity : BaseActivity() {
    private lateinit var binding: ActivityReceiptTutorialBinding
    lateinit var fba: FirebaseAnalytics
    /**
     * Points to the same pager as binding.scanPager and is set in setupViewPager, so it must be
     * assigned before any click handler runs.
     */
    lateinit var viewPager: ViewPager
    lateinit var receiptTutorialPagerAdapter: TutorialPagerAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_receipt_tutorial
    }

    override fun usesNavigationDrawer(): Boolean {
        return false
    }

    /**
     * Left empty, so calling navigateBack on this screen does nothing.
     */
    override fun navigateBack() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fba = FirebaseAnalytics.getInstance(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_tutorial)
        // setupViewPager has to run before the click listeners below, since they read the lateinit
        // `viewPager`.
        setupViewPager()

        bindPageOne()

        // The flag is written on every open, even if the user leaves without tapping anything.
        appPreferences.edit().putBoolean(SCAN_TUTORIAL_KEY, true).apply()
        // Skip works from any page: it logs that page's skip event, then closes the screen.
        binding.actionText.setOnClickListener {
            when (binding.scanPager.currentItem) {
                0 -> AnalyticsEvents.logReceiptTutorialPage1Skip(fba)
                1 -> AnalyticsEvents.logReceiptTutorialPage2Skip(fba)
                2 -> AnalyticsEvents.logReceiptTutorialPage3Skip(fba)
            }
            finish()
        }

        binding.messageText.setOnClickListener {
            when (binding.scanPager.currentItem) {
                0 -> {
                    // Changing currentItem fires onPageSelected, which rebinds the texts for the
                    // new page.
                    viewPager.currentItem = 1
                    AnalyticsEvents.logReceiptTutorialPage1Next(fba)
                }

                1 -> {
                    AnalyticsEvents.logReceiptTutorialPage2Next(fba)
                    viewPager.currentItem = 2
                }

                2 -> {
                    AnalyticsEvents.logReceiptTutorialPage3Scanreceipt(fba)
                    // On the last page this button reads scan_receipt, and tapping it just closes
                    // the tutorial.
                    finish()
                }
            }
        }
    }

    private fun bindPageOne() {
        binding.titleText.text = getString(R.string.Receipt1_tutorial_title)
        binding.subtitleText.text = getString(R.string.Receipt1_tutorial_description)
        binding.messageText.text = getString(R.string.next)
    }

    private fun bindPageTwo() {
        binding.titleText.text = getString(R.string.Receipt2_tutorial_title)
        binding.subtitleText.text = getString(R.string.Receipt2_tutorial_description)
        binding.messageText.text = getString(R.string.next)
    }

    private fun bindPageThree() {
        binding.titleText.text = getString(R.string.Receipt3_tutorial_title)
        binding.subtitleText.text = getString(R.string.Receipt3_tutorial_description)
        // Only the third page changes the button label away from next.
        binding.messageText.text = getString(R.string.scan_receipt)
    }

    private fun setupViewPager() {
        viewPager = binding.scanPager
        // The three drawables match the three page indexes that the when branches handle.
        receiptTutorialPagerAdapter = TutorialPagerAdapter(
            this, listOf(
                R.drawable.receipt_tutorial_1,
                R.drawable.receipt_tutorial_2,
                R.drawable.receipt_tutorial_3
            )
        )
        viewPager.adapter = receiptTutorialPagerAdapter
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> bindPageOne()
                    1 -> bindPageTwo()
                    2 -> bindPageThree()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        viewPager.addOnPageChangeListener(listener)
        binding.indicator.setViewPager(viewPager)
        // The same listener is also passed to the indicator.
        binding.indicator.setOnPageChangeListener(listener)
        val density = resources.displayMetrics.density
        // 4 dp is converted to pixels; for example, a density of 2.0 gives a radius of 8 px.
        binding.indicator.radius = 4 * density
        binding.indicator.pageColor = ContextCompat.getColor(this, R.color.transparrent_green)
        binding.indicator.fillColor = ContextCompat.getColor(this, R.color.green)
    }

    companion object {
        const val SCAN_TUTORIAL_KEY = "scan_receipts_tutorial"
    }
}
