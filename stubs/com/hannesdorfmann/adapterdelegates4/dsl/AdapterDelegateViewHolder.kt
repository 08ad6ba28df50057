// Stand-in for adapterdelegates4-kotlin-dsl (com.hannesdorfmann:adapterdelegates4-kotlin-dsl, not served here;
// the core adapterdelegates4 library is real): the view holder that the DSL's initializer block runs on.
package com.hannesdorfmann.adapterdelegates4.dsl

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

class AdapterDelegateViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    private object Uninitialized

    private var _item: Any? = Uninitialized

    /** The item bound to this holder; set before every bind block runs. */
    @Suppress("UNCHECKED_CAST")
    var item: T
        get() {
            check(_item !== Uninitialized) { "item is read before the holder was bound" }
            return _item as T
        }
        internal set(value) {
            _item = value
        }

    val context: Context = view.context

    internal var _bind: ((payloads: List<Any>) -> Unit)? = null
        private set
    internal var _onViewRecycled: (() -> Unit)? = null
        private set
    internal var _onFailedToRecycleView: (() -> Boolean)? = null
        private set
    internal var _onViewAttachedToWindow: (() -> Unit)? = null
        private set
    internal var _onViewDetachedFromWindow: (() -> Unit)? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun <V : View> findViewById(@IdRes id: Int): V = itemView.findViewById<V>(id) as V

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)

    /** Sets the block that fills the views each time an item is bound. Only one per holder. */
    fun bind(bindingBlock: (payloads: List<Any>) -> Unit) {
        check(_bind == null) { "bind { ... } is already defined" }
        _bind = bindingBlock
    }

    fun onViewRecycled(block: () -> Unit) {
        _onViewRecycled = block
    }

    fun onFailedToRecycleView(block: () -> Boolean) {
        _onFailedToRecycleView = block
    }

    fun onViewAttachedToWindow(block: () -> Unit) {
        _onViewAttachedToWindow = block
    }

    fun onViewDetachedFromWindow(block: () -> Unit) {
        _onViewDetachedFromWindow = block
    }
}
