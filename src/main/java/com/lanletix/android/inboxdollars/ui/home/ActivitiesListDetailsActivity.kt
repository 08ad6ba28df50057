/*
 * Shows the onboarding activities that are not yet completed, with a footer message when none
 * remain. onCreate binds the layout, builds HomeViewModel, wires the back icon, registers the
 * LiveData observer and sets up the list. Each onResume installs a fresh adapter and then asks the
 * view model to load, and the observer filters, trims and pushes the results into that adapter.
 */
package com.lanletix.android.inboxdollars.ui.home

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.teltelin.mypointsmobile.pojo.OnboardingActivitiesList

import kotlin.math.min

import unnamed.ActivitiesAdapter
import unnamed.ActivitiesListDetailsBinding

class ActivitiesListDetailsActivity : BaseActivity() {

    lateinit var binding: ActivitiesListDetailsBinding
    lateinit var viewModel: HomeViewModel
    var adapter: ActivitiesAdapter? = null
    var activitiesList: OnboardingActivitiesList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        val factory = HomeViewModel.HomeViewModelFactory(this, 0)
        viewModel = ViewModelProviders.of(this, factory).get(HomeViewModel::class.java)

        supportActionBar?.hide()

        setupBackButton()
        observeActivities()

        binding.itemList.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration =
            DividerItemDecoration(binding.itemList.context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(binding.itemList.context, R.drawable.divider_space)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.itemList.addItemDecoration(dividerItemDecoration)
    }

    private fun setupBackButton() {
        binding.iconImage.setOnClickListener { this.finish() }
    }

    override fun onResume() {
        super.onResume()

        // A max count of zero shows every activity
        val list = if (activitiesList?.maxCount == 0) {
            activitiesList?.activities
        } else {
            // When the field is null this yields an empty list, so the adapter starts empty until
            // the observer calls setItems; otherwise maxCount 3 with 5 activities gives the first
            // 3.
            activitiesList?.let {
                it.activities?.subList(0, min(it.maxCount, it.activities?.size ?: 0))
            } ?: emptyList()
        }

        // A new adapter is built on every resume; tapping a row runs that activity's action with
        // this activity and whatever fragment is in the content container, which may be null.
        adapter = ActivitiesAdapter(list) { activity ->
            activity.action.execute(
                this,
                supportFragmentManager.findFragmentById(R.id.content)
            )
        }
        binding.itemList.adapter = adapter

        // Loading comes after the adapter is attached, so the observer's setItems reaches the new
        // adapter.
        viewModel.loadActivities()
    }

    override fun usesNavigationDrawer(): Boolean {
        return false
    }

    override fun navigateBack() {}

    override fun getLayoutResId(): Int {
        return R.layout.activity_activities_list_details
    }

    fun observeActivities() {
        viewModel.getOnboardingActivities().observe(this) { activitiesList ->
            if (activitiesList.activities != null) {
                // Completed activities are dropped before trimming, so maxCount limits only active
                // ones.
                val activeActivities = activitiesList.activities.filterNot { activity ->
                    activity.isCompleted
                }
                // Example: maxCount 3 with 5 active gives 3; maxCount 0, or no active ones, gives
                // 0, which the branch below treats as the whole, possibly empty, list.
                val displayedCount = min(activitiesList.maxCount, activeActivities.size)
                // A count of zero leaves the list uncut
                val displayedActivities =
                    if (displayedCount != 0) {
                        activeActivities.subList(0, displayedCount)
                    } else {
                        activeActivities
                    }
                // adapter is null until the first onResume, so an earlier emission only sets the
                // footer.
                adapter?.setItems(displayedActivities)
                if (displayedActivities.isNotEmpty()) {
                    binding.footerText.visibility = View.GONE
                } else {
                    binding.footerText.visibility = View.VISIBLE
                }
            }
        }
    }
}
