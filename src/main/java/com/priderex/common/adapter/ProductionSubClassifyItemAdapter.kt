package com.priderex.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.bean.ProductionClassBean
import com.priderex.common.databinding.ProductionSubclassItemLayoutBinding

/**
 * The sub-classes of one work class in the class picker: each shows its name, the one whose id is [classify] (the
 * sub-class already chosen; -1 for none) is selected and starred, and a tap hands the position and sub-class to the
 * listener.
 */
class ProductionSubClassifyItemAdapter(
    private val context: Context,
    private val data: List<ProductionClassBean.SimpleProductionSubClassLabel>?,
    private val classify: Int
) : RecyclerView.Adapter<ProductionSubClassifyItemAdapter.Holder>() {

    interface OnItemClickListener {
        fun onClick(pos: Int, label: ProductionClassBean.SimpleProductionSubClassLabel)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    class Holder(val binding: ProductionSubclassItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ProductionSubclassItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val label = data!![position]
        val chosen = label.id == classify
        holder.binding.txtProductionSubclassName.text = label.sortName
        holder.binding.txtProductionSubclassName.isSelected = chosen
        holder.binding.imgSortStar.visibility = if (chosen) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onClick(pos, data[pos])
        }
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
