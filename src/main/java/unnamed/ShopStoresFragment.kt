/*
 * Shows a list of stores with two filter tabs, Popular and All, plus a horizontal carousel and a
 * row of shortcut views. initView builds the view model, wires the adapters and tabs, and
 * subscribes to the view model's LiveData, whose updates reset scrolling and push items into the
 * two RecyclerView adapters. Choosing a tab clears the store list, swaps the carousel and the
 * shortcut row, and starts the matching load. Tapping a shortcut scrolls the store list to the
 * Section whose title matches the shortcut's text.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.models.ListItem
import com.lanletix.android.inboxdollars.models.Section
import androidx.recyclerview.widget.RecyclerView

class ShopStoresFragment : BaseFragment() {

    override fun getHeaderView(): Nothing? = null
    override fun getFooterView(): Nothing? = null
    override fun getScreenId(): Int = 52
    override fun getScreenTag(): String = TAG
    override fun getLayoutId(): Int = R.layout.fragment_shop_stores

    /**
     * Guards the first loads in initView; onCreate sets it back to false, so each new fragment
     * instance runs them there once, while onResume reloads on its own.
     */
    private var initialized = false
    override fun initView() {

        // Scoped to the fragment rather than its view, so the same view model is reused when the
        // view is rebuilt.
        viewModel = ViewModelProviders.of(this, ChannelListViewModel.Companion.Factory(screenId))
            .get(ChannelListViewModel::class.java)
        // Adapters must exist before the observers cast them. Tabs are added before
        // setupFilterTabs registers its listener, so selecting the first tab automatically starts
        // no load.
        setupAdapters()
        setupFilterTabs()
        observeViewModel()

        if (!initialized) {
            loadData()
            viewModel.loadFeaturedChannels()
            viewModel.loadPopularChannels()
            initialized = true
        }
    }

    override fun refreshView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialized = false
    }

    /**
     * Reloads the store list, featured and popular channels every time the fragment resumes, in
     * addition to the first load in initView.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        viewModel.loadFeaturedChannels()
        viewModel.loadPopularChannels()
    }


    /**
     * Returning false leaves every menu item unhandled here.
     */
    override fun handleMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    @SuppressLint("CutPasteId")
    private fun observeViewModel() {
        // A null value counts as not loading; isInvisible keeps the list's layout space while the
        // progress view shows.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            resetLists()
            view?.findViewById<RecyclerView>(R.id.list_stores)?.isInvisible = loading == true
            view?.findViewById<View>(R.id.progress)?.isVisible = loading == true
        }
        // The cast assumes createMerchantDelegate returned an AsyncListDifferDelegationAdapter,
        // which diffs the new list itself.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            resetLists()
            (view?.findViewById<RecyclerView>(R.id.list_stores)?.adapter as AsyncListDifferDelegationAdapter<ListItem>).setItems(items)
        }
        viewModel.channelList.observe(viewLifecycleOwner) { items ->
            resetLists()
            // ListDelegationAdapter does no diffing, so notifyDataSetChanged below is needed for
            // the carousel to redraw.
            val carouselAdapter = view?.findViewById<RecyclerView>(R.id.list_carousel)?.adapter as ListDelegationAdapter<List<ListItem>>
            carouselAdapter.setItems(items)
            carouselAdapter.notifyDataSetChanged()
        }
        // A shortcut is enabled only if it is a TextView and the loaded sections contain a Section
        // built from its text; any other child is disabled.
        viewModel.sections.observe(viewLifecycleOwner) { sections ->
            view?.let { rootView ->
                val viewGroup = rootView.findViewById<ViewGroup>(R.id.grp_shortcuts)!!
                for (i in 0 until viewGroup.childCount) {
                    viewGroup.getChildAt(i).let { cTextView ->
                        cTextView.isEnabled =
                            cTextView is TextView && sections.contains(Section(cTextView.text.toString()))
                    }
                }
            }
        }
    }


    /** Brings both lists back to their first item, before they show a new load. */
    private fun resetLists() {
        view?.findViewById<RecyclerView>(R.id.list_stores)?.scrollToPosition(0)
        view?.findViewById<RecyclerView>(R.id.list_carousel)?.scrollToPosition(0)
    }

    private fun setupAdapters() {
        // Popular is added first; each tab's tag holds an id that onTabSelected matches against.
        view?.findViewById<TabLayout>(R.id.shop_filters)?.let {
            it.newTab().apply {
                setText(R.string.shop_filter_popular)
                tag = R.id.tab_filter_popular
            }.also(it::addTab)
            it.newTab().apply {
                setText(R.string.shop_filter_all)
                tag = R.id.tab_filter_all
            }.also(it::addTab)
        }
        view?.findViewById<RecyclerView>(R.id.list_stores)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // Row clicks go to selectShop; favorite toggles pass the item and its position to
            // toggleFavorite.
            it.adapter = createMerchantDelegate(
                { item -> viewModel.selectShop(item) },
                { item, position -> viewModel.toggleFavorite(item, position) }
            )
        }
        view?.findViewById<RecyclerView>(R.id.list_carousel)?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = createMerchantAdapter { item ->
                viewModel.selectShop(item)
            }
        }
    }

    private fun setupFilterTabs() {
        view?.findViewById<TabLayout>(R.id.shop_filters)?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any other tag, including a null tab, falls back to loading popular channels.
                when (tab?.tag) {
                    R.id.tab_filter_all -> {
                        (view?.findViewById<RecyclerView>(R.id.list_stores)?.adapter as AsyncListDifferDelegationAdapter<*>).setItems(emptyList())
                        // All shows the shortcut row and hides the carousel; Popular below does
                        // the reverse.
                        view?.findViewById<View>(R.id.grp_shortcuts)?.fadeIn()
                        view?.findViewById<RecyclerView>(R.id.list_carousel)?.fadeOutAndHide()
                        viewModel.loadAllChannels()
                    }
                    R.id.tab_filter_popular -> {
                        (view?.findViewById<RecyclerView>(R.id.list_stores)?.adapter as AsyncListDifferDelegationAdapter<*>).setItems(emptyList())
                        view?.findViewById<View>(R.id.grp_shortcuts)?.fadeOutAndHide()
                        view?.findViewById<RecyclerView>(R.id.list_carousel)?.fadeIn()
                        viewModel.loadPopularChannels()
                    }
                    else -> viewModel.loadPopularChannels()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        view?.findViewById<ViewGroup>(R.id.grp_shortcuts)?.let { viewGroup ->
            for (i in 0 until viewGroup.childCount) {
                // Listeners are attached only to the children present when this runs.
                viewGroup.getChildAt(i).let { cTextView ->
                    // Scroll the store list to the section whose heading matches the tapped shortcut
                    cTextView.setOnClickListener {
                        val listStores = view?.findViewById<RecyclerView>(R.id.list_stores)
                        val merchantItems = (listStores?.adapter as AsyncListDifferDelegationAdapter<*>).items
                        // Stays -1 when no Section title matches the shortcut's text.
                        var scrollTo = -1
                        // For example, with items [Section("A"), store, Section("B")], tapping "B"
                        // sets scrollTo to 2.
                        for (index in 0 until merchantItems.size) {
                            val merchantItem = merchantItems[index]
                            if (merchantItem is Section && cTextView is TextView &&
                                merchantItem.title == cTextView.text.toString()
                            ) {
                                scrollTo = index
                                break
                            }
                        }
                        val layoutMgr = listStores?.layoutManager
                        // An offset of 0 puts the section heading at the top of the list; other
                        // layout managers only bring it into view.
                        if (layoutMgr is LinearLayoutManager) {
                            layoutMgr.scrollToPositionWithOffset(scrollTo, 0)
                        } else {
                            layoutMgr?.scrollToPosition(scrollTo)
                        }
                    }
                }
            }
        }
    }


    companion object {
        val TAG: String = ShopStoresFragment::class.java.simpleName

        /**
         * Copies the given arguments into a fresh bundle; null args leave the bundle empty.
         */
        fun newInstance(args: Bundle?): ShopStoresFragment {
            val instance = ShopStoresFragment()
            instance.arguments = bundleOf().apply {
                args?.let { putAll(it) }
            }
            return instance
        }
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChannelListViewModel
}
