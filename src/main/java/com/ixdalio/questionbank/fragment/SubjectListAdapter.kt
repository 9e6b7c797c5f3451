/*
 * Lists subjects as checkable rows and keeps one of them checked. That is the row whose id matches
 * the subjectId passed in or, after any tap, the tapped row. Each tap reports its position to the
 * listener, moves the selection and rebinds every row.
 */
package com.ixdalio.questionbank.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.rx.network.questionbank.SubjectListModel

class SubjectListAdapter(private val datas: ArrayList<SubjectListModel>,private var subjectId:String="",private val listener: (Int) -> Unit) :
    RecyclerView.Adapter<SubjectListAdapter.MViewHolder>() {
    /**
     * A value of -1 means no row has been tapped yet, so only a row matching subjectId can be
     * checked.
     */
    private var selectedPosition = -1
    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        holder.itemView.findViewById<CheckedTextView>(R.id.category_name).text = datas[position].name
        holder.itemView.findViewById<CheckedTextView>(R.id.category_name).isChecked=subjectId==datas[position].id||selectedPosition==position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder =
        MViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_subject_list_category,
                parent, false
            ), listener,this
        )

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class MViewHolder(itemView: View, listener: (Int) -> Unit, adapter: SubjectListAdapter) :
        RecyclerView.ViewHolder(itemView) {
        init {

            itemView.apply {
                setOnClickListener {
                    listener.invoke(layoutPosition)
                    adapter.selectedPosition=layoutPosition
                    // Clearing subjectId drops the initial match. For example, with subjectId
                    // matching row 1, tapping row 3 leaves only row 3 checked.
                    subjectId=""
                    adapter.notifyDataSetChanged()
                }

            }
        }

    }
}
