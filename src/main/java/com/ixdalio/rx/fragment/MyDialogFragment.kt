/*
 * Shows a dialog that cannot be cancelled, displaying a title string and reporting a tap on its
 * commit button to the host. The title comes in through newInstance arguments and is read in
 * onCreate. onAttach requires the host context to implement OnFragmentInteractionListener. The
 * commit button does not dismiss the dialog, so closing it is left to the host or the cancel icon.
 */
package com.ixdalio.rx.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixdalio.qx.databinding.FragmentMyDialogBinding

class MyDialogFragment : DialogFragment() {

    /**
     * Shown as the dialog message and passed back unchanged in the positive-click callback.
     */
    private var title = ""

    private lateinit var binding: FragmentMyDialogBinding

    companion object {
        @JvmStatic
        fun newInstance(title: String): MyDialogFragment {
            return MyDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title") ?: ""
        }
        // Back press and outside taps do not close it; only the cancel icon or the host can.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A transaction that removes this fragment is committed first, then the dialog is
            // shown. Any exception is printed and swallowed, so a failed show is silent.
            with(manager.beginTransaction()) {
                remove(this@MyDialogFragment)
                commitAllowingStateLoss()
            }
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyDialogBinding.inflate(layoutInflater, container, false)
        binding.dialogCommitButton.setOnClickListener {
            // The host receives this instance and calls dismiss itself if it wants the dialog
            // closed.
            listener?.onDialogPositiveClick(this, title)
        }
        binding.dialogCancelIm.setOnClickListener {
            dismiss()
        }
        binding.dialogCommitMessage.text = this.title
        return binding.root
    }

    private var listener: OnFragmentInteractionListener? = null

    interface OnFragmentInteractionListener {
        fun onDialogPositiveClick(dialogFragmen: MyDialogFragment, title: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host context that does not implement the interface throws at once.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, commit taps find no listener and do nothing.
        listener = null
    }
}
