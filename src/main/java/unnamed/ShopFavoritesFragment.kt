/*
 * Shows favorite merchants in two places: a scrolling list fed by the view model's items and four
 * fixed slots fed by items2. onViewCreated builds the view model, installs the list adapter,
 * registers the LiveData observers and only then requests favorites, so the load's results reach
 * observers that are already attached. Favorite toggles go back to the view model from both the
 * list rows and the fixed slots.
 */
package unnamed

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.models.ListItem
import com.lanletix.android.inboxdollars.networking.teltelin.models.Merchant

class ShopFavoritesFragment : BaseFragment() {
    override fun getScreenName(): String =
        TAG

    override fun getVariableId(): Int =
        52
    override fun getLayoutId(): Int =
        R.layout.fragment_shop_favorites

    /**
     * Assigned in onViewCreated, and reading it before that throws, so anything that touches it
     * must run after that assignment.
     */
    lateinit var viewModel: MerchantsViewModel

    override fun getErrorView(): Nothing? =
        null
    override fun getEmptyView(): Nothing? =
        null

    override fun onMenuItemSelected(item: MenuItem?): Boolean {
        return false
    }

    override fun onViewCreated() {
        viewModel = ViewModelProviders.of(
            this,
            MerchantsViewModel.Companion.ChannelViewModelFactory(variableId)
        ).get(MerchantsViewModel::class.java)
        // The adapter has to be in place before the observers run, because the items observer
        // casts the adapter of list_stores.
        setUpRecyclerView()
        observeViewModel()
        viewModel.loadFavorites()
    }

    override fun initViews() {
    }

    private fun observeViewModel() {
        // Either the list or the empty group with its companion view is shown, never both: an
        // empty list sends the RecyclerView to GONE and both empty views to VISIBLE.
        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            val view = view ?: return@Observer
            val rv = view.findViewById<RecyclerView>(R.id.list_stores)!!
            (rv.adapter as AsyncListDifferDelegationAdapter<ListItem>).items = items
            rv.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            if (items.isEmpty()) {
                view.findViewById<View>(R.id.grp_empty_view)!!.visibility = View.VISIBLE
                view.findViewById<View>(R.id.sv_no_favorites)!!.visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.grp_empty_view)!!.visibility = View.GONE
                view.findViewById<View>(R.id.sv_no_favorites)!!.visibility = View.GONE
            }
        })
        // While loading is true, the list and both empty views are hidden and progress is shown.
        // For false or null, those views keep the visibility they already had and only progress is
        // hidden.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            val view = view ?: return@Observer
            view.findViewById<View>(R.id.list_stores)!!.visibility =
                if (it == true) View.GONE else view.findViewById<View>(R.id.list_stores)!!.visibility
            view.findViewById<View>(R.id.grp_empty_view)!!.visibility = if (it == true) View.GONE else
                view.findViewById<View>(R.id.grp_empty_view)!!.visibility
            view.findViewById<View>(R.id.sv_no_favorites)!!.visibility = if (it == true) View.GONE
            else view.findViewById<View>(R.id.sv_no_favorites)!!.visibility
            view.findViewById<View>(R.id.progress)!!.visibility =
                if (it == true) View.VISIBLE else View.GONE
        })
        // Fills four fixed slots from the first four entries, with index n going to slot n+1 and
        // any slot without an entry hidden. With two items, the fourth and third slots go GONE and
        // the first and second show items[0] and items[1].
        viewModel.items2.observe(viewLifecycleOwner, Observer { items ->
            val view = view ?: return@Observer
            if (3 < items.size) dispatchBindMerchantItem(
                view.findViewById<ViewGroup>(R.id.grp_item_fourth)!!,
                items[3], 3
            ) else
                view.findViewById<ViewGroup>(R.id.grp_item_fourth)!!.visibility = View.GONE
            if (2 < items.size) dispatchBindMerchantItem(
                view.findViewById<ViewGroup>(R.id.grp_item_third)!!,
                items[2],
                2
            ) else
                view.findViewById<ViewGroup>(R.id.grp_item_third)!!.visibility = View.GONE
            if (1 < items.size) dispatchBindMerchantItem(
                view.findViewById<ViewGroup>(R.id.grp_item_second)!!,
                items[1],
                1
            ) else
                view.findViewById<ViewGroup>(R.id.grp_item_second)!!.visibility = View.GONE
            if (items.isNotEmpty()) dispatchBindMerchantItem(view.findViewById<ViewGroup>(R.id.grp_item_first)!!, items[0], 0)
            else view.findViewById<ViewGroup>(R.id.grp_item_first)!!.visibility = View.GONE
        })
    }

    /**
     * Making the slot visible first undoes a GONE left by an earlier, shorter items2 list.
     */
    private fun dispatchBindMerchantItem(view: ViewGroup, item: ListItem, pos: Int) {
        view.visibility = View.VISIBLE
        bindMerchantView(view, item, pos)
    }

    private fun setUpRecyclerView() {
        val view = view ?: return
        val recyclerView: RecyclerView = view.findViewById<RecyclerView?>(R.id.list_stores) ?: return
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Row taps select the shop, and the second callback calls the two-argument toggleFavorite.
        val adapter = createMerchantDelegate({ item ->
            viewModel.selectShop(item)
        }) { item, pos -> viewModel.toggleFavorite(item, pos) }
        recyclerView.adapter = adapter
    }

    /**
     * Non-Merchant items return early and leave the slot's previous logo and icon untouched.
     */
    fun bindMerchantView(parent: ViewGroup, item: ListItem, pos: Int) {
        if (item !is Merchant) return
        parent.findViewById<ImageView>(R.id.iv_logo)?.apply {
            // Clearing first cancels any pending load on this ImageView, so an older request
            // cannot replace the new logo. A merchant with no logo URL gets an empty image.
            Glide.clear(this)
            item.colorLogoImageUrl?.let { url ->
                Glide.with(context)
                    .load(url)
                    .fallback(null)
                    .error(null)
                    .into(this)
            } ?: setImageDrawable(null)
        }
        parent.findViewById<ImageView>(R.id.iv_favorite)?.apply {
            setImageResource(
                if (item.isFavorite) R.drawable.ic_favorite_on
                else R.drawable.ic_favorite_off
            )
            // pos is an index into items2, so that list is passed along with the item, unlike the
            // list-row callback.
            setOnClickListener {
                viewModel.toggleFavorite(
                    item, pos,
                    viewModel.items2
                )
            }
        }
    }


    companion object {
        private val TAG = ShopFavoritesFragment::class.java.simpleName
        /**
         * Copies the caller's arguments into a fresh Bundle, so null args still leave a non-null,
         * empty arguments Bundle.
         */
        fun newInstance(args: Bundle?): ShopFavoritesFragment {
            return ShopFavoritesFragment().apply {
                val newArgs = bundleOf()
                args?.let { newArgs.putAll(it) }
                arguments = newArgs
            }
        }
    }
}
