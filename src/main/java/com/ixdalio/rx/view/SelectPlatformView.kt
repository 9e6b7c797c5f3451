/*
 * Builds a bottom-anchored, full-width dialog around a ListView with a cancel row added as its
 * footer. The ListView's adapter reads the platform list passed in. That list is fixed when the
 * dialog is built, and a null list counts as empty, leaving only the cancel row.
 */
package com.ixdalio.rx.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.ixdalio.qx.databinding.SelectPlatformCancelItemBinding
import com.ixdalio.qx.databinding.SelectPlatformItemBinding
import com.ixdalio.qx.databinding.SelectPlatformViewBinding
import com.ixdalio.rx.network.user.UserModel

/**
 * Bottom sheet listing the user's platforms, the current one checked. A pick hands its name and
 * id to onSelect and closes the sheet; the cancel row below the list only closes it.
 */
class SelectPlatformView(
    context: Context,
    currentPlatformId: String?,
    platforms: List<UserModel.PlatformIdsModel>?,
    onSelect: (String, String) -> Unit
) : Dialog(context) {

    init {
        val binding = SelectPlatformViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val list = platforms ?: emptyList()
        val cancel = SelectPlatformCancelItemBinding.inflate(layoutInflater, binding.listviewPlatform, false)
        cancel.cancel.setOnClickListener { dismiss() }
        // Adding a footer makes the ListView wrap the adapter, and footer positions follow the
        // items. With three platforms, the cancel row is position 3.
        binding.listviewPlatform.addFooterView(cancel.root)
        binding.listviewPlatform.adapter = object : BaseAdapter() {
            override fun getCount(): Int = list.size

            override fun getItem(position: Int): Any = list[position]

            override fun getItemId(position: Int): Long = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // convertView is ignored, so each call inflates a fresh row.
                val item = SelectPlatformItemBinding.inflate(layoutInflater, parent, false)
                val model = list[position]
                item.platformName.text = model.platformName
                // A null currentPlatformId checks only the platforms whose id is also null.
                item.checked.visibility = if (model.platformId == currentPlatformId) View.VISIBLE else View.INVISIBLE
                item.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
                return item.root
            }
        }
        binding.listviewPlatform.setOnItemClickListener { _, _, position, _ ->
            if (position < list.size) {
                // A null name or id reaches onSelect as an empty string.
                onSelect(list[position].platformName ?: "", list[position].platformId ?: "")
                dismiss()
            }
        }
    }
}
