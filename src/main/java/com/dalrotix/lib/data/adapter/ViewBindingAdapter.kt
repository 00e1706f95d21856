package com.dalrotix.lib.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter for one item layout: inflate makes an item's binding, bind fills it. The ad
 * screens use it for their image pagers and app lists.
 */
class ViewBindingAdapter<T, B : ViewBinding>(
    private val items: List<T>,
    private val inflate: (LayoutInflater, ViewGroup) -> B,
    private val bind: (B, T) -> Unit
) : RecyclerView.Adapter<ViewBindingAdapter.ViewHolder<B>>() {

    class ViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every item uses binding type B whatever the viewType. inflate gets the parent for layout
     * params but must not attach the view, since RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<B> =
        ViewHolder(inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder<B>, position: Int) =
        bind(holder.binding, items[position])

    /**
     * The item count follows the constructor's list; nothing here swaps it.
     */
    override fun getItemCount(): Int = items.size
}
