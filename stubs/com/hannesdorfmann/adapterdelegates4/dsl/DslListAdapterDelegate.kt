// Stand-in for adapterdelegates4-kotlin-dsl (not served here): the list delegate built by adapterDelegate { }.
package com.hannesdorfmann.adapterdelegates4.dsl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Builds a delegate for items of type [I] in a list of [T]: [layout] is inflated for each holder, [block]
 * runs once per holder (find views, set `bind { }`), and the bind block runs on every bind.
 */
inline fun <reified I : T, T> adapterDelegate(
    @LayoutRes layout: Int,
    noinline on: (item: T, items: List<T>, position: Int) -> Boolean = { item, _, _ -> item is I },
    noinline layoutInflater: (parent: ViewGroup, layoutRes: Int) -> View = { parent, layoutRes ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    },
    noinline block: AdapterDelegateViewHolder<I>.() -> Unit
): AdapterDelegate<List<T>> = DslListAdapterDelegate(layout, on, block, layoutInflater)

class DslListAdapterDelegate<I : T, T>(
    @LayoutRes private val layout: Int,
    private val on: (item: T, items: List<T>, position: Int) -> Boolean,
    private val initializerBlock: AdapterDelegateViewHolder<I>.() -> Unit,
    private val layoutInflater: (parent: ViewGroup, layoutRes: Int) -> View
) : AbsListItemAdapterDelegate<I, T, AdapterDelegateViewHolder<I>>() {

    override fun isForViewType(item: T & Any, items: MutableList<T>, position: Int): Boolean =
        on(item, items, position)

    override fun onCreateViewHolder(parent: ViewGroup): AdapterDelegateViewHolder<I> =
        AdapterDelegateViewHolder<I>(layoutInflater(parent, layout)).also { initializerBlock(it) }

    override fun onBindViewHolder(item: I & Any, holder: AdapterDelegateViewHolder<I>, payloads: MutableList<Any>) {
        holder.item = item
        holder._bind?.invoke(payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        (holder as AdapterDelegateViewHolder<I>)._onViewRecycled?.invoke()
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (holder as AdapterDelegateViewHolder<I>)._onFailedToRecycleView?.invoke() ?: false
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        (holder as AdapterDelegateViewHolder<I>)._onViewAttachedToWindow?.invoke()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        (holder as AdapterDelegateViewHolder<I>)._onViewDetachedFromWindow?.invoke()
    }
}
