/*
 * Shows one icon per entry of apps, in list order. Each row loads its icon from a URL, and tapping
 * the row passes that entry's package name to onClick.
 */
package com.dalrotix.lib.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.databinding.ItemBannerIconAdBinding
import com.dalrotix.lib.extensions.load

/**
 * The icons of the in-house icon banner. A tap gives the app's package name to onClick.
 */
class BannerIconAdAdapter(
    private val apps: List<AdModel.AppDetail>,
    private val onClick: (packageName: String) -> Unit
) : RecyclerView.Adapter<BannerIconAdAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBannerIconAdBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBannerIconAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        /**
         * A null icon URL or package name becomes an empty string, so a row with missing data
         * still binds and still reports a tap, with an empty package name.
         */
        holder.binding.ivIcon.load(app.appIconUrl.orEmpty())
        holder.binding.root.setOnClickListener { onClick(app.packageName.orEmpty()) }
    }

    override fun getItemCount(): Int = apps.size
}
