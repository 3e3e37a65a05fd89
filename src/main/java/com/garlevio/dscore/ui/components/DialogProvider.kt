package com.garlevio.dscore.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide

/** Dialogs of the design system. */
class DialogProvider {

    /** Pictures to show one at a time, as wide as width. */
    class ImageItem(val imageUrls: List<String>, val width: Int)

    /** One picture of an ImageItem, full width; a tap closes it. */
    class ImageDialogFragment : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val image = ImageView(requireContext())
            image.adjustViewBounds = true
            image.minimumWidth = requireArguments().getInt("width")
            Glide.with(image).load(requireArguments().getString("url")).into(image)
            image.setOnClickListener { dismiss() }
            return image
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, item: ImageItem, position: Int) {
            val dialog = ImageDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("url", item.imageUrls[position])
                putInt("width", item.width)
            }
            dialog.show(fragmentManager, "DialogProvider")
        }
    }
}
