/*
 * Pages a store's details across four fixed tabs, each inflated from one tab layout that holds a
 * RecyclerView. updateTabsModel swaps the data, and because getItemPosition answers POSITION_NONE,
 * every page is then destroyed and rebuilt from the new model. instantiateItem creates fresh list
 * adapters, then picks a binder by position that sets the layout manager and submits that tab's
 * list.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategory
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer

class StoreDetailsPagerAdapter(
    val context: Context,
    private val onItemClicked: (InStoreOffer) -> Unit,
    private val onCategoryClicked: (InStoreCategory) -> Unit,
    private val onAddToList: (InStoreOffer) -> Unit
) : PagerAdapter() {

    /**
     * Reassigned on every instantiateItem, so these point to the newest page's adapters; each
     * earlier page keeps its own through its RecyclerView.
     */
    private lateinit var adapter: InStoreOfferAdapter2
    private lateinit var categoriesAdapter: InStoreCategoryAdapter

    /**
     * Starts with four empty lists, so pages built before the first update show nothing.
     */
    private var tabsModel: TabsModel = TabsModel(listOf(), listOf(), listOf(), listOf())

    fun updateTabsModel(tabsModel: TabsModel) {
        this.tabsModel = tabsModel
        notifyDataSetChanged()
    }

    /**
     * Must match the four titles in getPageTitle and the four branches in instantiateItem.
     */
    override fun getCount(): Int = 4

    override fun getItemPosition(`object`: Any) = POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The page object is the root view that instantiateItem adds and returns, so this cast
        // holds and isViewFromObject can compare by equality.
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence {
        val resId = when (position) {
            // Any position other than 0, 1 or 2 gets the all-deals title.
            0 -> R.string.popular_tab
            1 -> R.string.new_tab
            2 -> R.string.category_tab
            else -> R.string.all_deals_tab
        }
        return context.getString(resId)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as View
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<StoreDetailsTabBinding>(
            inflater,
            R.layout.fragment_store_details_tab,
            container,
            false
        )

        adapter = InStoreOfferAdapter2({ onItemClicked(it) }, { onAddToList(it) })
        categoriesAdapter = InStoreCategoryAdapter { onCategoryClicked(it) }

        val model = tabsModel
        when (position) {
            0 -> bindPopularOffers(binding, model.popular)
            // new, categories and all go through orEmpty, so a null list binds as an empty one;
            // popular is passed as it is.
            1 -> bindNewOffers(binding, model.new.orEmpty())
            2 -> bindCategories(binding, model.categories.orEmpty())
            3 -> bindAllDeals(binding, model.all.orEmpty())
        }

        // The page must be in the container before it is returned, and destroyItem later removes
        // this same view.
        container.addView(binding.root)
        return binding.root
    }

    private fun bindAllDeals(binding: StoreDetailsTabBinding, allOffersList: List<InStoreOffer>) {
        // Offer tabs use a two-column grid, while the category tab uses a single-column
        // LinearLayoutManager.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        adapter.submitList(allOffersList)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindCategories(
        binding: StoreDetailsTabBinding,
        categoriesList: List<InStoreCategory>?
    ) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = categoriesAdapter

        categoriesList?.let {
            categoriesAdapter.submitList(it)
        }
    }

    private fun bindNewOffers(binding: StoreDetailsTabBinding, newOffersList: List<InStoreOffer>) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        adapter.submitList(newOffersList)
    }

    private fun bindPopularOffers(binding: StoreDetailsTabBinding, popularList: List<InStoreOffer>) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        adapter.submitList(popularList)
    }
}
