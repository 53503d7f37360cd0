/*
 * Shows a borderless dialog with two tappable views. One just closes the dialog; the other asks
 * the hosting context to open notification settings and then closes it.
 */
package ui.notifications

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.ui.binding.ItemStatsBinding

public class NotificationsPermissionDialog : DialogFragment() {
    private lateinit var listener: NotificationsPermissionListener

    private var _binding: ItemStatsBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and reading it outside that
     * window throws NullPointerException.
     */
    private val binding get() = _binding!!

    private fun dismissSelf(v: View) {
        dismiss()
    }

    private fun openSettingsAndDismiss(v: View) {
        listener.onOpenNotificationSettings()
        dismiss()
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement the listener. onAttach runs before any view exists,
            // so the listener is set before a click can reach openSettingsAndDismiss.
            listener = context as NotificationsPermissionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement NotificationsPermissionListener")
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Dropping the title and making the window background transparent leaves only the inflated
        // layout visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = ItemStatsBinding.inflate(inflater)
        return binding.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.labelView.setOnClickListener { dismissSelf(it) }
        binding.countView.setOnClickListener { openSettingsAndDismiss(it) }
    }

    public interface NotificationsPermissionListener {
        public fun onOpenNotificationSettings()
    }
}
