/*
 * Shows a message dialog whose title, content, done label, optional hint and optional cancel label
 * come from navigation arguments. Callers attach done, cancel and extra-action callbacks through
 * setters that return the same dialog for chaining. initView wires the buttons and initData fills
 * their text from the arguments.
 */
package org.vd.dragon.dialog

import android.view.View

import androidx.navigation.fragment.navArgs

import com.aldavio.base.base.BaseDialog
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.dp

import org.vd.dragon.databinding.DialogMessageBinding

class MessageDialog : BaseDialog<DialogMessageBinding>() {

    override val binding: DialogMessageBinding by ViewBindingDelegate(
        contextProducer = { requireContext() },
        lifecycleProducer = { viewLifecycleOwner.lifecycle },
        bindingInflater = { inflater -> DialogMessageBinding.inflate(inflater) }
    )
    private val args: MessageDialogArgs by navArgs()

    private var onDoneAction: (() -> Unit)? = null
    private var onCancelAction: (() -> Unit)? = null
    private var onOtherAction: (() -> Unit)? = null

    /**
     * Label of the extra button; null or empty keeps that button hidden.
     */
    private var otherTitle: String? = null

    override fun widthMargin(): Int = 40.dp

    override fun isFullWidth(): Boolean = true

    /**
     * A tap outside closes the dialog only when the cancelable argument is true.
     */
    override fun outsideCancel() = args.cancelable

    fun setOnDoneAction(onAction: () -> Unit): MessageDialog {
        onDoneAction = onAction
        return this
    }

    fun setOnCancelAction(onAction: () -> Unit): MessageDialog {
        onCancelAction = onAction
        return this
    }

    /**
     * The text is read once in initView, so it must be set before the view is built; the callback
     * is read at click time.
     */
    fun setOtherAction(text: String, onAction: () -> Unit): MessageDialog {
        otherTitle = text
        onOtherAction = onAction
        return this
    }

    override fun initView() {
        binding.tvDone.setOnClickListener {
            // The dialog is dismissed first, so with no callback set the click only closes it.
            dismiss()
            onDoneAction?.invoke()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancelAction?.invoke()
        }

        binding.tvOtherAction.visibility = if (otherTitle.isNullOrEmpty())
            View.GONE else View.VISIBLE
        otherTitle?.let { binding.tvOtherAction.text = it }

        binding.tvOtherAction.setOnClickListener {
            dismiss()
            onOtherAction?.invoke()
        }
    }

    override fun initData() {
        binding.tvDialogTitle.text = args.title
        binding.tvDialogContent.text = args.content
        binding.tvDone.text = args.done

        // Hint and cancel are hidden when their argument is null or empty, yet their text is still
        // assigned.
        binding.tvDialogHint.visibility = if (args.hint.isNullOrEmpty())
            View.GONE else View.VISIBLE
        binding.tvDialogHint.text = args.hint

        binding.tvCancel.visibility = if (args.cancel.isNullOrEmpty())
            View.GONE else View.VISIBLE
        binding.tvCancel.text = args.cancel
    }
}
